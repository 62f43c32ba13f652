/*
 * Shows a battery level as an image that rises from below by a parent-relative vertical slide. The
 * level over the scale picks a low, mid or high drawable and a duration, and is then nudged before
 * it sets where the slide stops.
 */
package eu.ixtero.battery.util;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import eu.ixtero.battery.egg.R;

public class BatteryAnimator {
	
	private static final String TAG = "BatteryAnimator";

	public void animateFill( ImageView refImage, int battery_scale, int batteryLevel, boolean isplug ) {
		
	    // A zero scale gives NaN or Infinity; NaN fails every comparison below, so the high
	    // drawable and 4500 ms are used.
	    float fillLevel  = (float) batteryLevel / battery_scale;
	    
	    Log.i( TAG, "battery scale == " + battery_scale );
	    Log.i( TAG, "battery level == " + batteryLevel );
	    Log.i( TAG, "battery fill level is: " + fillLevel );
	    
	    if (fillLevel <= 0.2f) {
	        refImage.setImageResource( R.drawable.egg_fill_low );
	    }
	    else if(fillLevel <= 0.6f) {
	        refImage.setImageResource( R.drawable.egg_fill_mid );
	    }
	    else {
	        refImage.setImageResource( R.drawable.egg_fill_high );
	    }
	    
	    final int duration;
	    // The squared test means levels under about 0.548 get 4000 ms; for example, 0.3 squared is
	    // 0.09.
	    if(fillLevel * fillLevel < 0.3) 
	        duration =  4000; //4s for low values
	    else
	    	duration = 4500; //4.5s for mid to high values 
	    
	    Log.i( TAG, "battery animation duration is: " + duration );
	    
	    float fillAdjust = fillLevel;
	    
	    // snap low levels up to fixed steps, pull near-full levels down slightly
	    if(fillLevel < 0.10) 
	    	fillAdjust = 0.1f;
	    else if(fillLevel < 0.15) 
	    	fillAdjust = 0.15f;
	    else if(fillLevel < 0.20) 
	    	fillAdjust = 0.20f;
	    else if(fillLevel < 0.25) 
	    	fillAdjust = 0.25f;
	    else if(fillLevel < 0.30) 
	    	fillAdjust = 0.3f;
	    else if(fillLevel < 0.40) 
	    	fillAdjust = 0.4f;
	    else if(fillLevel < 0.50) 
	    	fillAdjust = 0.5f;
	    else if(fillLevel > 0.85 && fillLevel < 0.99) 
	    	fillAdjust = fillLevel - 0.05f;
	    
	    Log.i( TAG, "battery fill adjust is: " + fillAdjust );
	    // A level of 0.3 becomes 0.4 above, so the slide stops 0.6 parent heights down.
	    float yTo = 1f - fillAdjust;
	    Log.i( TAG, "battery fill final is: " + yTo );
	 
	    // The slide starts one full parent height below and x never moves.
	    TranslateAnimation anim = 
	    		new TranslateAnimation(
	    				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, 
	    				Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, yTo);
	    anim.setStartOffset(400);
	    anim.setDuration(duration);
	    // Holds the end position so the fill stays visible after the slide.
	    anim.setFillAfter(true);
	    
	    refImage.startAnimation(anim); 
	     
	}
}
