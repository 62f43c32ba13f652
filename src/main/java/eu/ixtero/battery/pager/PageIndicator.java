/*
 * Draws one dot per pager page and keeps the current page's dot highlighted as the user changes
 * pages. setViewPager builds two rows of dots in the container, records the starting page and
 * registers the indicator as the pager's page listener. onPageSelected then hides the highlighted
 * dot for the stored page and shows the one for the new page. setViewPager must run with a
 * non-null pager that has an adapter before any page event, because the rows and currentPage exist
 * only after that.
 */
package eu.ixtero.battery.pager;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class PageIndicator implements ViewPager.OnPageChangeListener  {

    private static final String TAG = "PageIndicator";
    private ViewPager pager;

    private final FrameLayout container;
    private Context context;

    private LinearLayout dotsLayout;
    private LinearLayout selectedLayout;

    private final int itemLayoutId;
    /**
     * Index of the visible dot in the highlighted row. onPageSelected hides this dot before
     * showing the new one.
     */
    private int currentPage;

    public PageIndicator(Context context, FrameLayout container, int itemLayoutId) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.container = container;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int pageNumber, float offset, int offsetPixelCount) {
    }

    public void setViewPager(ViewPager pager) {
        Log.i(TAG, "setViewPager START");

        // Passing the same pager again is a no-op, so the rows are not rebuilt. Passing null only
        // clears the stored pager.
        if (this.pager == pager) {
            return;
        }

        this.pager = pager;

        if (pager != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, 
                FrameLayout.LayoutParams.WRAP_CONTENT, 
                Gravity.CENTER);

            // Two stacked rows: plain dots below, selected dots on top with only the current one visible
            dotsLayout = new LinearLayout(context);
            selectedLayout = new LinearLayout(context);

            dotsLayout.setLayoutParams(params);
            selectedLayout.setLayoutParams(params);

            container.addView(dotsLayout);
            container.addView(selectedLayout);

            currentPage = pager.getCurrentItem();

            final int itemCount = pager.getAdapter().getCount();
            // For an adapter with count 2 and current item 1, each row gets two dots, and only the
            // second selected dot is visible.
            for (int i = 0; i < itemCount; i++) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View dot = inflater.inflate(itemLayoutId, null, false);
                dotsLayout.addView(dot);

                View selectedDot = inflater.inflate(itemLayoutId, null, false);
                selectedDot.setSelected(true);
                // INVISIBLE rather than GONE keeps each selected dot's space, so the top row stays
                // aligned with the plain row beneath it.
                selectedDot.setVisibility(i == currentPage ? View.VISIBLE : View.INVISIBLE);

                selectedLayout.addView(selectedDot);
            }

            // We'll listen to the events. 
            pager.setOnPageChangeListener(this);
        }

        Log.i(TAG, "setViewPager END");
    }

    @Override
    public void onPageSelected(int position) {
        Log.i(TAG, "on Page Selected ---");

        selectedLayout.getChildAt(currentPage).setVisibility(View.INVISIBLE);
        selectedLayout.getChildAt(position).setVisibility(View.VISIBLE);

        currentPage = position;
    }
}
