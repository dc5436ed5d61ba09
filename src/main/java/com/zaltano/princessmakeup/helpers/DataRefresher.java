package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.view.View;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;

/**
 * The loading indicator of the screen in front: the spinner of the title bar a fragment bound
 * with refresh(TitleBar), or else of the current activity's title bar (R.id.title_bar).
 */
public final class DataRefresher {

	private static DataRefresher instance;

	private TitleBar titleBar;

	private DataRefresher() {
	}

	public static synchronized DataRefresher getInstance() {
		if (instance == null) {
			instance = new DataRefresher();
		}
		return instance;
	}

	/**
	 * Binds the title bar whose spinner shows the loading of the fragment that holds it.
	 */
	public void refresh(TitleBar titleBar) {
		// Replaces any earlier binding.
		this.titleBar = titleBar;
	}

	public void showLoading() {
		TitleBar bar = getTitleBar();
		if (bar != null) {
			bar.showLoading();
		}
	}

	public void hideLoading() {
		TitleBar bar = getTitleBar();
		if (bar != null) {
			bar.hideLoading();
		}
	}

	/**
	 * The bound title bar while it belongs to the current activity; a screen without a title bar
	 * gives null.
	 */
	private TitleBar getTitleBar() {
		Activity activity = AppContext.getCurrentActivity();
		// A bar bound by a screen that is no longer in front is passed over for the current
		// activity's own bar.
		if (titleBar != null && titleBar.getContext() == activity) {
			return titleBar;
		}
		if (activity == null) {
			return null;
		}
		View view = activity.findViewById(R.id.title_bar);
		// A view with that id that is not a TitleBar gives null.
		return view instanceof TitleBar ? (TitleBar) view : null;
	}
}
