package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens screens from an activity with a prepared intent.
 */
public final class ActivityNavigator {
	
	/**
	 * Points the intent, with the extras the caller put in it, at the given screen and starts it
	 * from the activity.
	 */
	public static void start(Intent intent, Activity activity, Class cls){
		// setClass replaces any target the intent already had; its extras stay.
		intent.setClass(activity, cls);
		activity.startActivity(intent);
	}
	
	/**
	 * Called when the notice counts change. No screen outside the notice list shows them, and
	 * that list reads them itself, so there is nothing to redraw.
	 */
	public static void refresh(){
	}
	
	/**
	 * Called once the home tabs are shown. No screen waits for them, so there is nothing to do.
	 */
	public static void onTabsReady(){
	}
}
