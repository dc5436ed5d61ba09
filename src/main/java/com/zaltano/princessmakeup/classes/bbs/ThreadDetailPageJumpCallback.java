package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.ChooserCallback;

/**
 * Handles a page picked in the detail page chooser. The choice arrives as a numeric string, and
 * that page's replies are reloaded with the current masterUserId.
 */
final class ThreadDetailPageJumpCallback implements ChooserCallback {

	final BBSThreadDetailActivity activity;

	ThreadDetailPageJumpCallback(BBSThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChosen(String choice) {
		// A non-numeric choice throws NumberFormatException.
		int page = Integer.parseInt(choice);
		this.activity.loadReplies(this.activity.masterUserId, page, this.activity.threadId, true);
	}
}
