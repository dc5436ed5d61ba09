package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.ChooserCallback;

/**
 * Handles a page picked in the detail page chooser. The choice arrives as a numeric string, and
 * that page's replies are reloaded with the current masterUserId.
 */
final class ThreadDetailPageJumpCallback implements ChooserCallback {

	final BBSThreadDetailActivity activity;

	ThreadDetailPageJumpCallback(BBSThreadDetailActivity para1) {
		this.activity = para1;
	}

	@Override
	public final void onChosen(String paramString) {
		// A non-numeric choice throws NumberFormatException.
		int i = Integer.parseInt(paramString);
		this.activity.loadReplies(this.activity.masterUserId, i, this.activity.threadId, true);
	}
}
