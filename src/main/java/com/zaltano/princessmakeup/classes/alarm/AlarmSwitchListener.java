/*
 * Reacts to the main on/off switch of the detail screen: it updates the prompt text, reloads the
 * alarm data's defaults for the current type with the new enabled flag, then refreshes the screen.
 */
package com.zaltano.princessmakeup.classes.alarm;

import com.zaltano.princessmakeup.classes.common.views.NoticeButtonListener;

final class AlarmSwitchListener implements NoticeButtonListener {
	final AlarmDetailSetActivity activity;

	AlarmSwitchListener(AlarmDetailSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSwitchOn() {
		activity.noticeText.setText("是否关闭提醒");
		activity.alarmData.loadDefaults(activity.alarmType, true);
		activity.reloadAlarm();
	}

	@Override
	public final void onSwitchOff() {
		activity.noticeText.setText("是否打开提醒");
		activity.alarmData.loadDefaults(activity.alarmType, false);
		activity.reloadAlarm();
	}
}
