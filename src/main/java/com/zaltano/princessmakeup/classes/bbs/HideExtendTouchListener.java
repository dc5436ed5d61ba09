/*
 * Collapses the extend menu when a finger is lifted on the subject or message field.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.view.MotionEvent;
import android.view.View;

final class HideExtendTouchListener implements View.OnTouchListener {
	/**
	 * 相应事件的activity
	 */
	final PubTopicActivity activity;

	HideExtendTouchListener(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && this.activity.extendView.isShowing()) {
			// Visibility is set to GONE directly rather than through hide().
			this.activity.extendView.setVisibility(View.GONE);
		}
		// Returning false leaves the touch unconsumed, so the text field still handles focus and
		// the cursor.
		return false;
	}
}
