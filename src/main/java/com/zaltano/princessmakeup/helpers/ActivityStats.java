package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.Cosmeapp;

/**
 * Soft keyboard of the current activity: screens call onPageEnd when they leave, finish an edit
 * or hide a panel, so the keyboard does not stay up over what follows.
 */
public final class ActivityStats {
	
	public static InputMethodManager getInputMethodManager(){
		// Taken from the application context, so no activity is needed to get it.
		return (InputMethodManager) Cosmeapp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	/**
	 * Hides the soft keyboard from the current activity's window; nothing happens without a
	 * current activity.
	 */
	public static void onPageEnd(){
		Activity activity = AppContext.getCurrentActivity();
		if (activity != null){
			// Flags 0 hides the keyboard whether it was shown implicitly or explicitly.
			getInputMethodManager().hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
		}
	}
}
