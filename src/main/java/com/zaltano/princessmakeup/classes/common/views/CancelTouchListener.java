package com.zaltano.princessmakeup.classes.common.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Releasing the cancel button closes the global search with its slide-out.
 */
final class CancelTouchListener implements View.OnTouchListener {
	final GlobalSearch search;

	CancelTouchListener(GlobalSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.search.dismissWithAnimation();
		}
		// Returns false so the button still gets the touch and shows its pressed state.
		return false;
	}
}
