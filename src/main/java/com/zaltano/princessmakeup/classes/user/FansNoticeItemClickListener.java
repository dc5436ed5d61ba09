/*
 * Opens the tapped user's home page from the fan notice list. The row index is checked against the
 * size of noticeList. The item's user_id value, converted to a string, goes to UserHomeActivity as
 * the user_id extra.
 */
package com.zaltano.princessmakeup.classes.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.UserProfile;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class FansNoticeItemClickListener implements AdapterView.OnItemClickListener {
	final FansNoticeActivity activity;
	FansNoticeItemClickListener(final FansNoticeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View itemView, final int viewIndex, final long id) {
		// Positions at or past the list size are ignored, so a tap on a row beyond the data does
		// nothing.
		if (viewIndex < activity.noticeList.size()) {
			final UserProfile item = activity.noticeList.get(viewIndex);
			final String userId = ValueUtils.toStr(item.getValue("user_id"));
			final Intent intent = new Intent();
			intent.setClass(activity, UserHomeActivity.class);
			intent.putExtra("user_id", userId);
			activity.startActivity(intent);
		}
	}
}
