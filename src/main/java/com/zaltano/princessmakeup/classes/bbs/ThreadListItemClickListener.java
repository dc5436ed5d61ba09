package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * Opens the thread detail for the tapped row and passes its tid and user_id.
 */
final class ThreadListItemClickListener implements AdapterView.OnItemClickListener {

	ThreadListItemClickListener(BBSThreadListActivity activity) {
		this.activity = activity;
	}
	final BBSThreadListActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long id) {
		// A NullPointerException while reading the row is caught and logged, so a tap on a row
		// without data does nothing.
		try {
			int tid = ValueUtils.toInt(((ThreadItem) this.activity.threads.get(paramInt)).getValue(ThreadItem.tidKey));
			int userId = ValueUtils.toInt(((ThreadItem) this.activity.threads.get(paramInt)).getValue(ThreadItem.userIdKey));
			Intent localIntent = new Intent();
			localIntent.setClass(this.activity, BBSThreadDetailActivity.class);
			localIntent.putExtra("tid", tid);
			localIntent.putExtra("user_id", userId);
			this.activity.startActivity(localIntent);
		} catch (java.lang.NullPointerException localNullPointerException) {
			localNullPointerException.printStackTrace();
		}
	}
}
