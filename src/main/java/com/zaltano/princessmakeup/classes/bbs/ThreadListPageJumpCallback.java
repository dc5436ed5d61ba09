/*
 * Loads the thread list page picked in the chooser for the current group; the choice arrives as a
 * numeric string.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.ChooserCallback;

final class ThreadListPageJumpCallback implements ChooserCallback {

	ThreadListPageJumpCallback(BBSThreadListActivity activity) {
		this.activity = activity;
	}

	final BBSThreadListActivity activity;
	
	@Override
	public final void onChosen(String choice) {
		int page = Integer.parseInt(choice);
		this.activity.loadPosts(page, this.activity.groupId);
	}
}
