package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.zaltano.princessmakeup.Cosmeapp;

/**
 * Screen size, density and dip/px conversions. The screen size is taken from an activity's
 * display by initScreen, or from the application's metrics until one has called it.
 */
public final class DisplayUtils {
	
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	
	public static void initScreen(Activity activity){
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
	
	private static DisplayMetrics getAppMetrics(){
		return Cosmeapp.getInstance().getResources().getDisplayMetrics();
	}
	
	public static int getScreenWidth(){
		// 0 means initScreen has not run yet.
		if (screenWidth == 0){
			return getAppMetrics().widthPixels;
		}
		return screenWidth;
	}
	
	public static int getScreenHeight(){
		if (screenHeight == 0){
			return getAppMetrics().heightPixels;
		}
		return screenHeight;
	}
	
	public static float getDensity(){
		return getAppMetrics().density;
	}
	
	public static int dipToPx(Context context, float dip){
		// Adding 0.5 rounds to the nearest pixel for positive values. For example, 11 dip at
		// density 1.5 is 16.5, which becomes 17.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
	
	public static int pxToDip(Context context, int px){
		// Same rounding the other way. For example, 25 px at density 2.0 is 12.5, which becomes
		// 13.
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}
	
	public static int getSdkVersion(){
		return Build.VERSION.SDK_INT;
	}
	
	/**
	 * The device's ANDROID_ID, sent as "mid"; "" where the device has none.
	 */
	public static String getDeviceId(){
		String id = Settings.Secure.getString(Cosmeapp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : "";
	}
	
	/**
	 * The system's status_bar_height dimension; 0 when the system has none.
	 */
	public static int getStatusBarHeight(Activity activity){
		// getIdentifier returns 0 when the system has no such resource.
		int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resId == 0){
			return 0;
		}
		return activity.getResources().getDimensionPixelSize(resId);
	}
}
