/*
 * Builds a centred egg frame with a fill image stretched across it and a status view centred on
 * top, then rewrites the percentage, the charging line and the fill on every update. The
 * BatteryAnimator lives as long as the page, so successive updates all go through the same
 * instance.
 */
package eu.ixtero.battery.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixtero.battery.egg.R;
import eu.ixtero.battery.model.BatteryInfo;
import eu.ixtero.battery.util.BatteryAnimator;
import eu.ixtero.battery.views.BatteryStatusView;

/**
 * Page 0: an egg whose fill slides up to the battery level, with the status text over it.
 */
public class StatusPage implements PageItem {
    private final RelativeLayout view;
    private final ImageView fill;
    private final TextView title;
    private final TextView subtitle;
    private final BatteryAnimator animator = new BatteryAnimator();

    public StatusPage(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        view = new RelativeLayout(context);
        {
            FrameLayout egg = new FrameLayout(context);
            // 200 by 260 dp, converted to pixels for this display; the cast truncates any
            // fraction.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0f, dm),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260.0f, dm));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            egg.setLayoutParams(params);
            egg.setBackgroundResource(R.drawable.egg);

            fill = new ImageView(context);
            fill.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches whatever drawable the animator sets to the full egg box, ignoring
            // its aspect ratio.
            fill.setScaleType(ImageView.ScaleType.FIT_XY);
            egg.addView(fill);
            view.addView(egg);
        }
        {
            BatteryStatusView status = new BatteryStatusView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            status.setLayoutParams(params);
            title = status.findViewById(R.id.textview_battery_status_title);
            subtitle = status.findViewById(R.id.textview_battery_status_subtitle);
            // Added after the egg, so RelativeLayout draws the status text above the fill.
            view.addView(status);
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void updateBatteryInfo(BatteryInfo info) {
        boolean plugged = info.plugged != 0;
        // Integer percentage, rounded down: level 30 on scale 200 gives 30 * 100 / 200 = 15, shown
        // as 15%.
        title.setText(info.level * 100 / info.scale + "%");
        subtitle.setText(R.string.label_charging);
        // Any nonzero plugged value counts as charging; GONE rather than INVISIBLE also frees the
        // line's space in the layout.
        subtitle.setVisibility(plugged ? View.VISIBLE : View.GONE);
        animator.animateFill(fill, info.scale, info.level, plugged);
    }
}
