/*
 * Switch listener for one alarm list row. Switching on opens the detail screen with "alarm_open"
 * set and the row's alarm type. Switching off disables that type's alarm through the shared DAO
 * instance and opens nothing.
 */
package com.zaltano.princessmakeup.classes.alarm.adapter;

import android.content.Intent;

import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.classes.alarm.AlarmDetailSetActivity;
import com.zaltano.princessmakeup.classes.common.views.NoticeButtonListener;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;

final class AlarmListItemListener implements NoticeButtonListener {
	final AlarmListAdapter adapter;
	private final int position;

	AlarmListItemListener(AlarmListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onSwitchOn() {
		Intent intent = new Intent(adapter.activity, AlarmDetailSetActivity.class);
		intent.putExtra("alarm_open", true);
		// The position is captured when the row is bound, so it names the item at that position at
		// bind time.
		intent.putExtra("alarm_type", ((AlarmScheduler) adapter.getItem(position)).getType());
		adapter.activity.startActivity(intent);
	}

	@Override
	public final void onSwitchOff() {
		AlarmDao.getInstance().disableAlarm(((AlarmScheduler) adapter.getItem(position)).getType());
	}
}
