/*
 * Opens the thread list for the group a thread came from, passing the group id and name captured
 * when the thread loaded; the activity is reached through the ThreadDetailLoadCallback that
 * created this listener.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.helpers.ActivityNavigator;

final class ThreadGroupOpenListener implements View.OnClickListener {
	private final String groupName;
	private final int groupId;
	ThreadGroupOpenListener(ThreadDetailLoadCallback parent, int groupId, String groupName) {
		this.parent = parent;
		this.groupId = groupId;
		this.groupName = groupName;
	}

	final ThreadDetailLoadCallback parent;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("group_id", this.groupId);
		intent.putExtra("group_name", this.groupName);
		ActivityNavigator.start(intent, this.parent.activity, BBSThreadListActivity.class);
	}
}
