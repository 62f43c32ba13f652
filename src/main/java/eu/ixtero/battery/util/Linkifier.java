package eu.ixtero.battery.util;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.ixtero.battery.egg.R;

/**
 *@name 	Linkifier.java 
 *@desc	Linkifier, a class with the sole responsibility to match strings </number / www> to make them "clickable" (appears as HTML links/URL) links
 */
public class Linkifier {
	private static final Linkifier INSTANCE = new Linkifier() ;
	
	
	/**
	 * Auxiliary tag for logging purposes
	 */
	private static final String TAG = "Linkifier";
	
	/**
	 * A singleton gateway for the shared {@code Linkifier} 
	 * @return the shared instance of {@code Linkifier}
	 */
	public static Linkifier getInstance() {
		return INSTANCE ;
	}
	
	/**
	 * Makes a particular View " Linkified " if adaptable i.e. when it is a {@code TextView} 
	 * @param target the View which content needs to be " Linkified "
	 */
	public void linkify(final View target) {
        if (target instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) target;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Recurses depth-first through every descendant, so one call covers a whole
                // layout.
                linkify(viewGroup.getChildAt(i));
            }
        } else if (target instanceof TextView){
            //linkify TextView.
            TextView textView = (TextView) target;
            String string = textView.getText().toString();
            // matches() spans the whole text and . skips line breaks, so multi-line text never
            // matches; otherwise six-plus digits or "www" qualify.
            if (string.matches("(.*)([0-9]{6,})(.*)") || string.matches("(.*)www(.*)")){
                SpannableString spannableString = new SpannableString(textView.getText());
                // Once the gate passes, ALL also links emails and map addresses.
                Linkify.addLinks(spannableString, Linkify.ALL);
                textView.setText(spannableString);
                textView.setLinkTextColor(target.getResources().getColorStateList(R.color.links_color));
                // Without this movement method the links would not respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                Log.w(TAG, "Linkified the content of the text" + string );
            }
        }
    }
	
}
