/*
 * One listener per weekday switch: it sets or clears that day in the repeat info and stores the
 * resulting day mask in the alarm data. It calls turnOffAlarm when a day is set, and turnOnAlarm
 * when the last day is cleared.
 */
package com.zaltano.princessmakeup.classes.alarm;

import com.zaltano.princessmakeup.classes.common.views.NoticeButtonListener;

final class WeekdayToggleListener implements NoticeButtonListener {
	final AlarmDetailSetActivity activity;
	private final int dayIndex;

	WeekdayToggleListener(AlarmDetailSetActivity activity, int dayIndex) {
		this.activity = activity;
		this.dayIndex = dayIndex;
	}

	@Override
	public final void onSwitchOn() {
		activity.turnOffAlarm();
		// Shift the view's index to the repeat info's day index
		int day = (5 + this.dayIndex) % 7;
		activity.repeatInfo.setDay(day, true);
		activity.alarmData.setDaysOfWeek(activity.repeatInfo.getDaysMask());
	}

	@Override
	public final void onSwitchOff() {
		// Example: dayIndex 0 maps to day 5, and dayIndex 2 maps to (5+2)%7 = 0.
		int day = (5 + this.dayIndex) % 7;
		activity.repeatInfo.setDay(day, false);
		activity.alarmData.setDaysOfWeek(activity.repeatInfo.getDaysMask());
		if (activity.repeatInfo.getDaysMask() == 0)
			activity.turnOnAlarm();
	}
}
