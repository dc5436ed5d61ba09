package com.zaltano.princessmakeup.classes.common.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the history container hides the keyboard; the touch goes on to the container.
 */
final class HistoryContainerTouchListener implements View.OnTouchListener {
	final GlobalSearch search;

	HistoryContainerTouchListener(GlobalSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Runs for every event of a touch, down, move and up alike.
		this.search.hideKeyboard();
		return false;
	}
}
