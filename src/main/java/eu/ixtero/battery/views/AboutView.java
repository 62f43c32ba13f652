/*
 * Builds a clickable row in code, with an icon at the left, an arrow at the right and a label
 * stretched between them. The label is placed by RelativeLayout rules that point at the icon and
 * arrow ids, and these ids tie the three children together. Each child duplicates the parent's
 * state, so pressing the row also switches the children's state-dependent drawables and the
 * label's color state list.
 */
package eu.ixtero.battery.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.ixtero.battery.egg.R;

public class AboutView extends RelativeLayout {
    public AboutView(Context context) {
        super(context);

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        // The row itself takes presses, and the children follow through duplicated parent state.
        setClickable(true);
        // applyDimension turns 10dp into pixels for this screen, giving 20.0 at density 2.0. The
        // int cast drops any fraction, so 10dp at density 1.33 becomes 13px.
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
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_LEFT);
            params.addRule(CENTER_VERTICAL);
            one.setLayoutParams(params);
            one.setId(R.id.about_icon);
            one.setBackgroundResource(R.drawable.bg_icon_about);
            // Lets the icon's background drawable follow the row's pressed state instead of its
            // own.
            one.setDuplicateParentStateEnabled(true);
            one.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            one.setImageResource(R.drawable.icon_about_this_app);
            one.setPadding(
                    one.getPaddingLeft(),
                    one.getPaddingTop(),
                    one.getPaddingRight(),
                    one.getPaddingBottom());
            addView(one);
        }

        {
            ImageView one = new ImageView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(CENTER_IN_PARENT);
            one.setLayoutParams(params);
            one.setId(R.id.about_arrow);
            one.setDuplicateParentStateEnabled(true);
            one.setImageResource(R.drawable.icon_arrow);
            one.setPadding(
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm),
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm),
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm),
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm));
            addView(one);
        }

        {
            TextView one = new TextView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_VERTICAL);
            // Gaps of 15dp keep the label off the icon on its left and the arrow on its right.
            params.leftMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15.0f, dm);
            params.rightMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15.0f, dm);
            // The label is bounded by the arrow and the icon. RelativeLayout resolves these rules
            // by id, so changing either id on the other views breaks the placement.
            params.addRule(LEFT_OF, R.id.about_arrow);
            params.addRule(RIGHT_OF, R.id.about_icon);
            one.setLayoutParams(params);
            one.setId(R.id.about_text);
            one.setDuplicateParentStateEnabled(true);
            one.setText(context.getString(R.string.label_about_this_app));
            one.setTextColor(resources.getColorStateList(R.color.text_color));
            one.setHighlightColor(0xFF656565);
            // getDimension already returns pixels scaled for the screen, so the size is given in
            // PX to avoid scaling it a second time.
            one.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_general_fontsize));
            one.setPadding(
                    one.getPaddingLeft(),
                    one.getPaddingTop(),
                    one.getPaddingRight(),
                    one.getPaddingBottom());
            addView(one);
        }
    }
}
