package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.bbs.views.TitleBarListener;

/**
 * Handles the floor filter choice. Both choices set masterUserId and reload from page 1, because the
 * page count may differ under the new filter.
 */
final class ThreadDetailFloorFilterListener implements TitleBarListener {
	ThreadDetailFloorFilterListener(BBSThreadDetailActivity activity) {
		this.activity = activity;
	}

	final BBSThreadDetailActivity activity;

	@Override
	public final void onConfirm() {
		this.activity.titleBar.setTitle("全部");
		this.activity.bottomBar.setBackgroundResource(R.drawable.bg_bbs_bottom_bar_list);
		// A masterUserId of 0 loads replies from every user.
		this.activity.masterUserId = 0;
		this.activity.loadThreadPage(1, this.activity.threadId);
	}

	@Override
	public final void onCancel() {
		this.activity.titleBar.setTitle("楼主");
		this.activity.bottomBar.setBackgroundResource(R.drawable.bg_bbs_bottom_bar_list);
		// masterUserId becomes the thread owner's userId, which ThreadDetailLoadCallback sets from
		// the loaded thread.
		this.activity.masterUserId = this.activity.userId;
		this.activity.loadThreadPage(1, this.activity.threadId);
	}
}
