/*
 * Robolectric tests that drive the real MainActivity through Launch.sendBattery and read the
 * resulting texts and fill drawable back from the view tree. Each test starts a fresh activity,
 * sends one or two broadcasts and checks both pages, including the receiver's defaults and the
 * details page's fallback.
 */
package eu.ixtero.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.ixtero.battery.egg.R;

@RunWith(RobolectricTestRunner.class)
public class BatteryPagesTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String detail(int row) {
        // findViewById returns the first row with this shared id; its parent is the details list,
        // whose children are then taken by position.
        ViewGroup details = (ViewGroup) activity.findViewById(R.id.item_details).getParent();
        return ((TextView) details.getChildAt(row).findViewById(R.id.textview_detail_text))
                .getText().toString();
    }

    private void assertFill(int drawableId) {
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.item_status_text).getParent();
        // Child 0 of the status page is the egg frame and its child 0 is the fill image, in the
        // order StatusPage adds them.
        ImageView fill = (ImageView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        // Drawables loaded separately are distinct objects, so sameness is checked on their shared
        // constant state.
        assertSame(activity.getDrawable(drawableId).getConstantState(),
                fill.getDrawable().getConstantState());
    }

    @Test
    public void statusPageShowsPercentChargingAndFillForLevel() {
        Launch.sendBattery(30, 200, BatteryManager.BATTERY_PLUGGED_USB, 330, 4010,
                BatteryManager.BATTERY_HEALTH_GOOD);

        // 30 on scale 200 is 15%; USB power makes the charging line visible.
        assertEquals("15%", text(R.id.textview_battery_status_title));
        assertEquals("Charging", text(R.id.textview_battery_status_subtitle));
        assertEquals(View.VISIBLE,
                activity.findViewById(R.id.textview_battery_status_subtitle).getVisibility());
        assertFill(R.drawable.egg_fill_low);

        Launch.sendBattery(90, 100, 0, 330, 4010, BatteryManager.BATTERY_HEALTH_GOOD);
        assertFill(R.drawable.egg_fill_high);
    }

    @Test
    public void detailsPageShowsTemperatureVoltageAndHealth() {
        Launch.sendBattery(42, 100, 0, 331, 4012, BatteryManager.BATTERY_HEALTH_OVERHEAT);

        assertEquals("33C", detail(0));
        assertEquals("4.01V", detail(1));
        assertEquals("Overheat", detail(2));
    }

    @Test
    public void secondBroadcastUpdatesBothPages() {
        Launch.sendBattery(30, 200, BatteryManager.BATTERY_PLUGGED_AC, 330, 4010,
                BatteryManager.BATTERY_HEALTH_GOOD);
        // Unplugged, 50 of 100, 25.0 degrees, 3.7 V and a health value beyond the word list; every
        // field must replace the one from the first broadcast.
        Launch.sendBattery(50, 100, 0, 250, 3700, 99);

        assertEquals("50%", text(R.id.textview_battery_status_title));
        assertEquals(View.GONE,
                activity.findViewById(R.id.textview_battery_status_subtitle).getVisibility());
        assertFill(R.drawable.egg_fill_mid);
        assertEquals("25C", detail(0));
        assertEquals("3.70V", detail(1));
        // A health value outside the word list shows the unknown word.
        assertEquals("Unknown", detail(2));
    }

    @Test
    public void broadcastWithoutScaleReadsLevelAsPercent() {
        // Only the level extra is set, so the receiver's scale default of 100 makes 42 read as
        // 42%.
        Launch.sendBattery(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42));

        assertEquals("42%", text(R.id.textview_battery_status_title));
    }
}
