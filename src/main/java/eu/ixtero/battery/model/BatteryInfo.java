/*
 * Immutable snapshot of one battery broadcast; the fields hold raw broadcast values and each page
 * converts them for display.
 */
package eu.ixtero.battery.model;

/**
 * The values of one battery-changed broadcast that the pages show.
 */
public class BatteryInfo {
    /**
     * Charge in units of scale, not a percentage; StatusPage computes level * 100 / scale.
     */
    public final int level;
    public final int scale;
    public final int plugged;
    /** In tenths of a degree C. */
    public final int temperature;
    /** In mV. */
    public final int voltage;
    /** One of BatteryManager's BATTERY_HEALTH_* values. */
    public final int health;

    public BatteryInfo(int level, int scale, int plugged, int temperature, int voltage, int health) {
        this.level = level;
        this.scale = scale;
        this.plugged = plugged;
        this.temperature = temperature;
        this.voltage = voltage;
        this.health = health;
    }
}
