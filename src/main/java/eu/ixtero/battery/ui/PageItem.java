/*
 * Contract between the pager adapter and a page: it supplies its view and takes each battery
 * update.
 */
package eu.ixtero.battery.ui;

import android.view.View;

import eu.ixtero.battery.model.BatteryInfo;

/**
 * One pager page. Its view must be a RelativeLayout or LinearLayout, the types the adapter
 * accepts.
 */
public interface PageItem {
    View getView();

    void updateBatteryInfo(BatteryInfo info);
}
