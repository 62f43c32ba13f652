package eu.ixtero.battery.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import eu.ixtero.battery.egg.R;

/**
 * @name 	AppInfo.java 
 * @desc	Provides information about the application package information
 * 
 */
public class AppInfo {
	
	/**
	 * @param ctx the application context
	 * @return the version name, or "unknown" if it is not available
	 */
	public static String getVersionName(Context ctx) {
    	PackageManager pm = ctx.getPackageManager();
    	String pn = ctx.getPackageName();
    	String rv = null;
		try {
			// A lookup failure is swallowed; it and a null versionName both end as "unknown".
			rv = pm.getPackageInfo(pn, PackageManager.GET_ACTIVITIES).versionName;
		} catch (PackageManager.NameNotFoundException nnfe) {
		
		}
		if( rv == null) {
			return "unknown" ;
		}
		else {
			return rv ;
		}
    }
	

	/**
	 * @param ctx the application context
	 * @return the version code, or 0 if it is not available
	 */
	public static int getVersionCode(Context ctx) {
    	PackageManager pm = ctx.getPackageManager();
    	String pn = ctx.getPackageName();
    	int rv = 0;
		try {
			// Stays 0 when the package lookup throws.
			rv = pm.getPackageInfo(pn, PackageManager.GET_ACTIVITIES).versionCode;
		} catch (PackageManager.NameNotFoundException nnfe) {
		
		}
		return rv;
    }
	

	public static String getAppName(Context ctx) {
		PackageManager pm = ctx.getPackageManager();
        String pn = ctx.getPackageName();
        String rv = "unknown";
        try {
            // The result is unused: the call only checks the package exists, and on failure the
            // name stays "unknown".
            pm.getApplicationInfo(pn, 0);
            // The name comes from the app_name string resource, not the package label.
            rv = ctx.getString(R.string.app_name);
        } catch (PackageManager.NameNotFoundException nnfe) {
        	
        }
        return rv;
	}
	
	
	/**
     * @param ctx the application context
     * @return the package information.
     */
    public static PackageInfo getPackageInfo(Context ctx) {
    	PackageInfo rv = null;
        try {
        	PackageManager pm = ctx.getPackageManager();
        	rv = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException nnfe) {
            // Returns null on lookup failure, so callers must check for it.
            return null;
        }
        return rv ;
    }
}
