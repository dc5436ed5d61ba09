/*
 * Opens the detail screen for a tapped thread, passing its tid and user id as int extras read from
 * the activity's threads list at the tapped position.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class ThreadListItemClickListener implements AdapterView.OnItemClickListener {

	ThreadListItemClickListener(BBSThreadListActivity activity) {
		this.activity = activity;
	}
	final BBSThreadListActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any NullPointerException thrown while reading the item is printed, and the tap then
		// opens nothing.
		try {
			int tid = ValueUtils.toInt(((ThreadItem) this.activity.threads.get(position)).getValue(ThreadItem.tidKey));
			int userId = ValueUtils.toInt(((ThreadItem) this.activity.threads.get(position)).getValue(ThreadItem.userIdKey));
			Intent intent = new Intent();
			intent.setClass(this.activity, BBSThreadDetailActivity.class);
			intent.putExtra("tid", tid);
			intent.putExtra("user_id", userId);
			this.activity.startActivity(intent);
		} catch (java.lang.NullPointerException e) {
			e.printStackTrace();
		}
	}
}
