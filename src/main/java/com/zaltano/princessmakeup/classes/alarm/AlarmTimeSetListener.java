/*
 * Receives a time picked for a custom alarm. Unless that time duplicates one already in the custom
 * header, it writes the three values into the header and copies the header's times and enabled
 * states into the alarm data.
 */
package com.zaltano.princessmakeup.classes.alarm;

import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.classes.common.views.TimePickListener;

final class AlarmTimeSetListener implements TimePickListener {
	final AlarmDetailSetActivity activity;

	AlarmTimeSetListener(AlarmDetailSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimePicked(String hour, String minute, String second) {
		// The notice switch is switched on at every pick, even when the picked time is rejected.
		activity.noticeButton.setOnIcon();
		// Without a custom header the pick has no target, and only the switch change above takes
		// effect.
		if (activity.customHeader != null) {
			if (activity.customHeader.hasDuplicate(hour, minute, second)) {
				ToastUtils.show("两个时间不能重复哦！", Toast.LENGTH_SHORT);
			} else {
				activity.customHeader.setValueText(new StringBuilder(String.valueOf(hour)).append(", ").append(minute).append(", ").append(second).toString());
				activity.alarmData.setTimes(activity.customHeader.getTimesMillis());
				activity.alarmData.setTimesStatus(activity.customHeader.getEnabledStates());
			}
		}
	}
}
