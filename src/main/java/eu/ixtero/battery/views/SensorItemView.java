/*
 * Builds in code a single detail row with a sensor icon at the left, a fixed-width readout at the
 * right and a bold title filling the space between. The readout is a FrameLayout that stacks a
 * value text on a display background, with an overlay image drawn over it. Layout rules link the
 * three top-level children by id. The title and the value text also carry ids so they can be found
 * and filled.
 */
package eu.ixtero.battery.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixtero.battery.egg.R;

public class SensorItemView extends RelativeLayout {
    public SensorItemView(Context context) {
        super(context);

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        setId(R.id.item_details);
        setBackgroundResource(R.drawable.bg_item);
        // Each side gets 10dp of padding, converted to pixels for the current density.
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
            ImageView one = new ImageView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_LEFT);
            params.addRule(CENTER_VERTICAL);
            one.setLayoutParams(params);
            one.setId(R.id.image_detail_icon);
            one.setImageResource(R.drawable.image_sensor_temperature);
            one.setPadding(
                    one.getPaddingLeft(),
                    one.getPaddingTop(),
                    one.getPaddingRight(),
                    one.getPaddingBottom());
            addView(one);
        }

        {
            TextView one = new TextView(context);
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_VERTICAL);
            params.leftMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15.0f, dm);
            params.rightMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15.0f, dm);
            // The title is bounded by the readout frame on its right and the icon on its left. The
            // frame is added after the title, which works because RelativeLayout resolves rules by
            // id when measuring, not by the order views are added.
            params.addRule(LEFT_OF, R.id.frame_sensor_display);
            params.addRule(RIGHT_OF, R.id.image_detail_icon);
            one.setLayoutParams(params);
            one.setId(R.id.textview_detail_title);
            one.setGravity(Gravity.LEFT | Gravity.TOP);
            one.setText(context.getString(R.string.label_placeholder_battery));
            one.setTextColor(resources.getColorStateList(R.color.text_color));
            // The dimension is already in pixels, hence PX, so the size is not scaled again.
            one.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_details_fontsize));
            one.setTypeface(null, Typeface.BOLD);
            // Only the bottom padding changes, to 4dp, and the other three sides keep their
            // current values.
            one.setPadding(
                    one.getPaddingLeft(),
                    one.getPaddingTop(),
                    one.getPaddingRight(),
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4.0f, dm));
            addView(one);
        }

        {
            FrameLayout one = new FrameLayout(context);
            // The fixed 80dp width is 120px at density 1.5. The title gets the width left after
            // the icon, this frame and its two 15dp margins.
            LayoutParams params = new LayoutParams(
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 80.0f, dm),
                    LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(CENTER_VERTICAL);
            one.setLayoutParams(params);
            one.setId(R.id.frame_sensor_display);
            one.setPadding(
                    one.getPaddingLeft(),
                    one.getPaddingTop(),
                    one.getPaddingRight(),
                    one.getPaddingBottom());
            addView(one);

            {
                TextView two = new TextView(context);
                // MATCH_PARENT fills the 80dp-wide frame, and the frame's height comes from its
                // children because it wraps its content.
                FrameLayout.LayoutParams paramsTwo = new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                paramsTwo.gravity = Gravity.CENTER;
                two.setLayoutParams(paramsTwo);
                two.setId(R.id.textview_detail_text);
                two.setBackgroundResource(R.drawable.image_sensor_display);
                two.setGravity(Gravity.CENTER_VERTICAL
                        | Gravity.CENTER_HORIZONTAL);
                // Placeholder reading, shown until the text is replaced.
                two.setText("33C");
                two.setTextColor(resources.getColorStateList(R.color.text_color));
                two.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.text_details_fontsize));
                two.setTypeface(null, Typeface.BOLD);
                // Padding of 5dp on each side keeps the value inside the display background.
                two.setPadding(
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5.0f, dm),
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5.0f, dm),
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5.0f, dm),
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5.0f, dm));
                one.addView(two);
            }

            {
                // Added after the value text, so FrameLayout draws this overlay on top of it. It
                // covers the same area and has no id.
                ImageView two = new ImageView(context);
                FrameLayout.LayoutParams paramsTwo = new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                two.setLayoutParams(paramsTwo);
                two.setBackgroundResource(R.drawable.image_sensor_display_overlay);
                two.setPadding(
                        two.getPaddingLeft(),
                        two.getPaddingTop(),
                        two.getPaddingRight(),
                        two.getPaddingBottom());
                one.addView(two);
            }
        }

    }
}
