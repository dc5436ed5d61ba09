/*
 * Turns a tap on a row of the expert list into a visit to that user's home page.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.UserProfile;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class DarenItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 相应事件的activity
	 */
	final BBSDarenListActivity activity;
	
	DarenItemClickListener(BBSDarenListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past the end of darenList, such as a footer row, are ignored so that
		// get() never runs out of range.
		if (position < this.activity.darenList.size()) {
			// The user_id value of the UserProfile at that position is passed on as a string.
			String userId = ValueUtils.toStr(((UserProfile) this.activity.darenList.get(position)).getValue("user_id"));
			Intent intent = new Intent();
			intent.setClass(this.activity, UserHomeActivity.class);
			intent.putExtra("user_id", userId);
			this.activity.startActivity(intent);
		}
	}
}
