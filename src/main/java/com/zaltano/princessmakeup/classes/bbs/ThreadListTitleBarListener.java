/*
 * Title bar buttons on the thread list screen: the left button goes back, and the right button
 * reloads the current page of the current group.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class ThreadListTitleBarListener implements DialogButtonListener {
	final BBSThreadListActivity activity;

	ThreadListTitleBarListener(BBSThreadListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftBtnClicked() {
		this.activity.back();
	}

	@Override
	public final void rightBtnClicked() {
		this.activity.loadPosts(this.activity.page, this.activity.groupId);
	}
}
