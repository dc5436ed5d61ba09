/*
 * Flips the post editor's extend menu between shown and hidden on each tap of the toggle button.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.view.View;

final class ExtendToggleListener implements View.OnClickListener {
	/**
	 * 触发此监听事件的activity
	 */
	final PubTopicActivity activity;

	ExtendToggleListener(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.extendView.isShowing()) {
			this.activity.extendView.hide();
		} else {
			this.activity.extendView.show();
		}
	}
}
