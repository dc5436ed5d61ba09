package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

/**
 * Title bar buttons on the thread detail screen. The left button goes back and the right button
 * shares the thread.
 */
final class ThreadDetailTitleBarListener implements DialogButtonListener {
	final BBSThreadDetailActivity activity;

	ThreadDetailTitleBarListener(BBSThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftBtnClicked() {
		this.activity.back();
	}

	@Override
	public final void rightBtnClicked() {
		BBSThreadDetailActivity.shareThread(this.activity);
	}
}
