/*
 * Builds in code a vertical status block with a bold title over a smaller subtitle, centered on a
 * drawable background. The block and both texts carry ids so they can be found and filled. The
 * title starts with a string resource and the subtitle starts hidden.
 */
package eu.ixtero.battery.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.ixtero.battery.egg.R;

public class BatteryStatusView extends LinearLayout {
    public BatteryStatusView(Context context) {
        super(context);

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        setId(R.id.item_status_text);
        // Centers the children both ways within the block, and each child also centers its own
        // text.
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.battery_status_text);
        setOrientation(LinearLayout.VERTICAL);
        // Each side gets 10dp converted to pixels for the current density and truncated to an int,
        // for example 20px at density 2.0.
        setPadding(
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm),
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm));
        {
            TextView one = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5.0f, dm);
            params.leftMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15.0f, dm);
            params.rightMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15.0f, dm);
            params.topMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5.0f, dm);
            params.gravity = Gravity.CENTER;
            one.setLayoutParams(params);
            one.setId(R.id.textview_battery_status_title);
            one.setGravity(Gravity.CENTER);
            // Starting text, shown until the title is given new text.
            one.setText(context.getString(R.string.pl_100_percent));
            one.setTextColor(resources.getColorStateList(R.color.text_color));
            // The one-argument setTextSize takes scaled pixels, so 18 follows the user's font-size
            // setting, unlike the sizes given in PX elsewhere.
            one.setTextSize(18.0f);
            one.setTypeface(null, Typeface.BOLD);
            one.setPadding(
                    one.getPaddingLeft(),
                    one.getPaddingTop(),
                    one.getPaddingRight(),
                    one.getPaddingBottom());
            addView(one);
        }
        {
            TextView one = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1.0f, dm);
            params.leftMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15.0f, dm);
            params.rightMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15.0f, dm);
            one.setLayoutParams(params);
            one.setId(R.id.textview_battery_status_subtitle);
            one.setGravity(Gravity.CENTER);
            one.setTextColor(resources.getColorStateList(R.color.text_color));
            one.setTextSize(16.0f);
            // GONE takes no space, so until the subtitle is made visible the title alone is
            // centered in the block and the 1dp bottom margin has no effect.
            one.setVisibility(View.GONE);
            one.setPadding(
                    one.getPaddingLeft(),
                    one.getPaddingTop(),
                    one.getPaddingRight(),
                    one.getPaddingBottom());
            addView(one);
        }
    }
}
