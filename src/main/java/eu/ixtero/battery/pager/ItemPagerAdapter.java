/*
 * Supplies a ViewPager with two pages, a status page at position 0 and a details page at any other
 * position, and forwards battery readings to the pages that exist. Each page's view also serves as
 * the key object the pager tracks. So instantiateItem returns the view, isViewFromObject compares
 * by view, and destroyItem finds the page by its view. The latest reading is kept so that it can
 * be replayed when the last position is built.
 */
package eu.ixtero.battery.pager;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import eu.ixtero.battery.BatteryBroadcastReceiver;
import eu.ixtero.battery.egg.R;
import eu.ixtero.battery.model.BatteryInfo;
import eu.ixtero.battery.ui.DetailsPage;
import eu.ixtero.battery.ui.PageItem;
import eu.ixtero.battery.ui.StatusPage;

import java.util.ArrayList;

public class ItemPagerAdapter extends PagerAdapter implements BatteryBroadcastReceiver.BatteryListener {
    private static final String TAG = "ItemPagerAdapter";
    private static final int PAGE_COUNT = 2;
    protected static final int[] INDICATOR_ICONS = new int[]{
        R.drawable.sel_page_indicator,
        R.drawable.sel_page_indicator,
    };

    private Context context;

    /**
     * Holds the pages in creation order, not by position. instantiateItem adds entries and
     * destroyItem removes them.
     */
    private ArrayList<PageItem> pages = new ArrayList<>(PAGE_COUNT);
    private BatteryInfo batteryInfo;

    public ItemPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null reading is skipped, so pages never receive null. Otherwise every page in the list
     * gets the same object.
     */
    private void dispatchBatteryInfo(BatteryInfo info) {
        if (info == null) {
            return;
        }

        for (PageItem page : getPages()) {
            page.updateBatteryInfo(info);
        }
    }

    private ArrayList<PageItem> getPages() {
        return pages;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        Log.i(TAG, "instantiateItem");

        PageItem pageItem;

        // Position 0 maps to StatusPage. Every other position maps to DetailsPage, and with a
        // count of two that can only be position 1.
        if (position == 0) {
            pageItem = new StatusPage(context);
        } else {
            pageItem = new DetailsPage(context);
        }

        View pageView = pageItem.getView();
        getPages().add(pageItem);

        // The tag records the position the view was built for. Adding at index 0 puts the new view
        // first among the pager's children.
        pageView.setTag(position);
        ((ViewPager) container).addView(pageView, 0);

        // Once the last page exists, hand it the most recent battery info
        if (position == getCount() - 1) {
            // With a count of 2 this runs when position 1 is built. A reading that arrived earlier
            // then reaches every page in the list, while a still-null reading is dropped.
            dispatchBatteryInfo(batteryInfo);
        }

        return pageView;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public void destroyItem(View container, int position, Object item) {
        Log.i(TAG, "destroyItem");
        ViewPager pager = (ViewPager) container;
        
        // Only RelativeLayout or LinearLayout items are removed. Any other object returns here,
        // leaving both the pager and the page list untouched.
        if (item instanceof RelativeLayout) {
            pager.removeView((RelativeLayout) item);
        } else if (item instanceof LinearLayout) {
            pager.removeView((LinearLayout) item);
        } else {
            return;
        }

        // The list follows creation order, not position, so the page is found by its view.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getView() == item) {
                pages.remove(i);
                break;
            }
        }
    }

    @Override
    public void onBatteryInfo(BatteryInfo info) {
        // The reading is stored even when null, so the next build of the last page replays
        // whatever came last.
        this.batteryInfo = info;
        dispatchBatteryInfo(info);
    }

    /**
     * Replaces the list outright, so pages instantiated before the call are no longer updated or
     * found by destroyItem.
     */
    public void setPages(ArrayList<PageItem> pages) {
        this.pages = pages;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Returns true only when the key is a LinearLayout or RelativeLayout equal to the view,
        // which matches the page views returned by instantiateItem.
        if (object instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) object;
            return view.equals(layout);
        } else if (object instanceof RelativeLayout) {
            RelativeLayout layout = (RelativeLayout) object;
            return view.equals(layout);
        }

        return false;
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
