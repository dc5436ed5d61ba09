package com.zaltano.princessmakeup.classes.common.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the keyboard when a touch starts on the history; returning false lets the list still
 * scroll and take clicks.
 */
final class IndexSearchHistoryTouchListener implements View.OnTouchListener {
	final IndexSearch search;

	IndexSearchHistoryTouchListener(IndexSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Only on ACTION_DOWN, so a gesture dismisses once and not on every move.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.search.dismissKeyboard();
		}
		return false;
	}
}
