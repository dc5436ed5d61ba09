package com.zaltano.princessmakeup.classes.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;
import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

/**
 * Base of the app's screens: registers the screen with AppContext, finds the title bar and calls
 * the screen's showTitle() once its onCreate is done, and keeps the foreground and first-resume
 * state.
 */
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * The screen's title bar: the view with id title_bar, unless the screen sets it in onCreate.
	 */
	public TitleBar titleBar;

	public Activity context = this;

	public BaseActivity currentActivity = this;

	/**
	 * True between onResume and onPause.
	 */
	private boolean foreground = false;

	private int resumeCount = 0;

	/**
	 * Sets up the title bar and whatever else needs the views made in onCreate; called once,
	 * after onCreate.
	 */
	public abstract void showTitle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set here and again in onResume, so the current activity is the one most recently created
		// or resumed.
		AppContext.setCurrentActivity(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (titleBar == null) {
			// Stays null when the layout has no title_bar view, so showTitle must check it before
			// use.
			titleBar = (TitleBar) findViewById(R.id.title_bar);
		}
		// Runs after the subclass's onCreate and setContentView, so views looked up in showTitle
		// exist.
		showTitle();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppContext.setCurrentActivity(this);
		foreground = true;
		// Never reset, so shouldReload turns false from the second resume on.
		resumeCount++;
	}

	@Override
	protected void onPause() {
		super.onPause();
		foreground = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removed only when destroyed, not when paused.
		AppContext.removeActivity(this);
	}

	public boolean isForeground() {
		return foreground;
	}

	/**
	 * True only during the first onResume after onCreate, when the screen loads its data.
	 */
	public boolean shouldReload() {
		return resumeCount == 1;
	}

	public boolean isNetworkAvailable() {
		return HttpUtil.isNetworkAvailable(this);
	}

	public boolean isLoggedIn() {
		return UserPrefs.getInstance().hasSessionId();
	}

	public void back() {
		finish();
	}
}
