/*
 * Turns each battery-changed broadcast into a BatteryInfo snapshot and passes it straight to a
 * single listener, which MainActivity makes the pager adapter. A missing extra becomes zero,
 * except scale, which becomes 100, and health, which becomes the unknown constant.
 */
package eu.ixtero.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import eu.ixtero.battery.model.BatteryInfo;

/**
 * Reads each {@code Intent.ACTION_BATTERY_CHANGED} broadcast into a {@code BatteryInfo} and hands
 * it to its listener.
 */
public class BatteryBroadcastReceiver extends BroadcastReceiver {

    /**
     * Receives one BatteryInfo per broadcast, called synchronously from inside onReceive, so the
     * listener runs on whichever thread delivers the broadcast.
     */
    public interface BatteryListener {
        void onBatteryInfo(BatteryInfo info);
    }

    private final BatteryListener listener;

    public BatteryBroadcastReceiver(BatteryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing scale counts as 100, so the level is read as a percentage rather than
        // divided by zero.
        listener.onBatteryInfo(new BatteryInfo(
                intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0),
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
                intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                intent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                        BatteryManager.BATTERY_HEALTH_UNKNOWN)));
    }
}
