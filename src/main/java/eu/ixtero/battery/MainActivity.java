/*
 * Builds the screen in code: a vertical layout whose pager takes all the height left over by the
 * indicator strip below it. One adapter owns both pages and also serves as the battery listener,
 * so every broadcast reaches the pages through it. The receiver is registered in onResume and
 * removed in onPause, so updates flow only while the activity is in the foreground.
 */
package eu.ixtero.battery;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import eu.ixtero.battery.egg.R;
import eu.ixtero.battery.pager.ItemPagerAdapter;
import eu.ixtero.battery.pager.PageIndicator;

/**
 * The launcher activity: the two-page pager above its page indicator, fed by the battery
 * receiver while the activity is resumed.
 */
public class MainActivity extends Activity {
    private BatteryBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(this);
        // Zero height with weight 1 lets the pager fill whatever space the wrap-content indicator
        // leaves.
        root.addView(pager, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        FrameLayout indicator = new FrameLayout(this);
        root.addView(indicator, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        ItemPagerAdapter adapter = new ItemPagerAdapter(this);
        pager.setAdapter(adapter);
        // After the adapter is set: the indicator reads the page count from it.
        new PageIndicator(this, indicator, R.layout.item_page_indicator).setViewPager(pager);
        receiver = new BatteryBroadcastReceiver(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sticky broadcast gives the current state at once.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onPause() {
        // Matches the registration in onResume; unregistering a receiver that is not registered
        // throws, so the two calls must stay paired.
        unregisterReceiver(receiver);
        super.onPause();
    }
}
