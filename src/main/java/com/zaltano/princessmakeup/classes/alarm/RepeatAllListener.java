/*
 * Copies the water time rows' enabled states into the alarm data whenever one of their switches
 * changes. Switching a row on also calls turnOffAlarm, while switching one off calls turnOnAlarm
 * only when no entry is left enabled.
 */
package com.zaltano.princessmakeup.classes.alarm;

import com.zaltano.princessmakeup.classes.common.views.NoticeButtonListener;

final class RepeatAllListener implements NoticeButtonListener {
	final AlarmDetailSetActivity activity;

	RepeatAllListener(AlarmDetailSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSwitchOn() {
		activity.turnOffAlarm();
		activity.alarmData.setTimesStatus(activity.waterSetView.getEnabledStates());
	}

	@Override
	public final void onSwitchOff() {
		int noneSelected = 0;
		activity.alarmData.setTimesStatus(activity.waterSetView.getEnabledStates());
		int index = 0;
		// noneSelected becomes 1 only when no status entry is true
		while (true) {
			// An empty status list also counts as nothing selected.
			if (index >= activity.alarmData.getTimesStatus().size()) {
				noneSelected = 1;
				break;
			}
			if ((Boolean) activity.alarmData.getTimesStatus().get(index)) {
				break;
			}
			index++;
		}
		if (noneSelected != 0) {
			activity.turnOnAlarm();
		}
	}
}
