package com.zaltano.princessmakeup.classes.common.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the empty area below the history hides the keyboard.
 */
final class IndexSearchEmptyAreaTouchListener implements View.OnTouchListener {
	final IndexSearch search;

	IndexSearchEmptyAreaTouchListener(IndexSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.search.dismissKeyboard();
		// Runs on every touch event, and returning false leaves the touch for the area's own
		// handling.
		return false;
	}
}
