/*
 * Opens the tapped user's home page from the fans list. The row index is checked against the size
 * of the activity's fansList. The item's user_id value, converted to a string, goes to
 * UserHomeActivity as the user_id extra.
 */
package com.zaltano.princessmakeup.classes.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.UserProfile;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class FansListItemClickListener implements AdapterView.OnItemClickListener {
	final FansListActivity activity;
	FansListItemClickListener(final FansListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View itemView, final int viewIndex, final long id) {
		// Positions at or past the list size are ignored, so a tap on any row beyond the data does
		// nothing.
		if (viewIndex < activity.fansList.size()) {
			final UserProfile item = activity.fansList.get(viewIndex);
			final String userId = ValueUtils.toStr(item.getValue("user_id"));
			final Intent intent = new Intent();
			intent.setClass(activity, UserHomeActivity.class);
			intent.putExtra("user_id", userId);
			activity.startActivity(intent);
		}
	}
}
