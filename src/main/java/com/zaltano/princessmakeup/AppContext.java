package com.zaltano.princessmakeup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Tracks the app's live activities (they register through BaseActivity) and holds the main-thread
 * handler. The current activity is the one created or resumed last.
 */
public final class AppContext {

	private static AppContext instance;

	/**
	 * Oldest first; the last element is the current activity. Each activity is held at most once.
	 */
	private static final LinkedList<Activity> activities = new LinkedList<Activity>();

	private static Handler handler;

	private AppContext() {
	}

	public static AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	/**
	 * Adds the activity, or moves it to the top when it is already tracked.
	 */
	public static void setCurrentActivity(Activity activity) {
		// Removing first keeps each activity in the list once, so a resumed screen moves to the
		// end instead of being listed twice.
		activities.remove(activity);
		activities.addLast(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * The activity created or resumed last, or null when none is alive.
	 */
	public static Activity getCurrentActivity() {
		return activities.isEmpty() ? null : activities.getLast();
	}

	public static int getActivityCount() {
		return activities.size();
	}

	public static Handler getHandler() {
		if (handler == null) {
			// Bound to the main looper, so work posted here runs on the UI thread.
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	/**
	 * A tab was chosen in the tab bar: it was shown in place on the current home screen, or a new
	 * home screen was opened on it. The screens left behind it are closed.
	 */
	public static void onTabSwitched() {
		Activity current = getCurrentActivity();
		// A copy is iterated so the list can change while screens are being finished.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			// Only the current screen is kept, and only when it is a home screen. A current screen
			// of any other kind is finished too.
			if (activity != current || !(activity instanceof FragmentHomeActivity)) {
				activity.finish();
			}
		}
	}
}
