/*
 * Applies a picked time to the detail screen. A single time header gets the hour and minute
 * displayed and stored as a minute count. A selected water row gets the same time unless another
 * row already holds it, and then all row times and states are copied into the alarm data.
 */
package com.zaltano.princessmakeup.classes.alarm;

import android.widget.Toast;

import com.zaltano.princessmakeup.classes.alarm.views.EightWaterItem;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.classes.common.views.TimePickListener;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class WaterTimeSetListener implements TimePickListener {
	final AlarmDetailSetActivity activity;

	WaterTimeSetListener(AlarmDetailSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimePicked(String hour, String minute, String second) {
		if (activity.timeHeader != null) {
			activity.timeHeader.setTimeText(new StringBuilder(String.valueOf(hour)).append(":").append(minute).toString());
			// Example: if the strings read as 7 and 30, the stored value is 7*60+30 = 450.
			int totalMinutes = ValueUtils.toInt(hour) * 60 + ValueUtils.toInt(minute);
			activity.alarmData.setSingleTime(totalMinutes);
		}

		// -1 means no water row is selected, so only the header branch applies.
		if (activity.selectedIndex != -1) {
			EightWaterItem item = activity.waterSetView.getItem(activity.selectedIndex);
			if (item != null) {
				String timeString = new StringBuilder(String.valueOf(hour)).append(":").append(minute).toString();
				if (activity.waterSetView.hasDuplicate(activity.selectedIndex, timeString)) {
					ToastUtils.show("两杯水的时间不能重复哦！", Toast.LENGTH_SHORT);
				} else {
					item.setTimeText(new StringBuilder(String.valueOf(hour)).append(":").append(minute).toString());
					activity.alarmData.setTimes(activity.waterSetView.getTimes());
					activity.alarmData.setTimesStatus(activity.waterSetView.getEnabledStates());
				}
			}
		}
	}
}
