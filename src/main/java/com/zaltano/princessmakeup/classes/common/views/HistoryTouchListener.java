package com.zaltano.princessmakeup.classes.common.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the keyboard when a touch starts on the history; the list still scrolls and takes clicks.
 */
final class HistoryTouchListener implements View.OnTouchListener {
	final GlobalSearch search;

	HistoryTouchListener(GlobalSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Only on down, so a long drag hides the keyboard once instead of on every move.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.search.hideKeyboard();
		}
		return false;
	}
}
