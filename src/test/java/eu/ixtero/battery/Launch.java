/*
 * Starts MainActivity under Robolectric, delivers one battery broadcast and prints every visible
 * text in the view tree, so the app can run without a device. The two sendBattery helpers are
 * shared with BatteryPagesTest, so a broadcast sent there takes the same path as here.
 */
package eu.ixtero.battery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs MainActivity in Robolectric, sends the battery-changed broadcast that the host
 * would, built from -Dlevel, -Dscale, -Dplugged, -Dtemperature, -Dvoltage and -Dhealth, and prints
 * the texts that the pages show. Run: mvn -q test -Dtest=Launch -Dlevel=42
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Integer.getInteger reads each system property and uses the given default when it is
        // absent or not a number.
        sendBattery(Integer.getInteger("level", 42), Integer.getInteger("scale", 100),
                Integer.getInteger("plugged", 0), Integer.getInteger("temperature", 330),
                Integer.getInteger("voltage", 4010),
                Integer.getInteger("health", BatteryManager.BATTERY_HEALTH_GOOD));
        print(activity.findViewById(android.R.id.content));
    }

    static void sendBattery(int level, int scale, int plugged, int temperature, int voltage,
            int health) {
        sendBattery(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_HEALTH, health));
    }

    static void sendBattery(Intent intent) {
        // Sticky, so a receiver registered later still gets the last state when it registers;
        // idling the main looper then delivers it before this returns, so callers can read the
        // views at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view) {
        // isShown skips a view hidden itself or by any ancestor, such as the charging line when it
        // is GONE; printing follows child order, depth first.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
