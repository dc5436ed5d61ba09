/*
 * Opens the alarm detail screen for a tapped list row, passing that row's alarm type under the
 * "alarm_type" extra.
 */
package com.zaltano.princessmakeup.classes.alarm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.AlarmScheduler;

final class AlarmListItemClickListener implements AdapterView.OnItemClickListener {
	final AlarmSettingActivity activity;

	AlarmListItemClickListener(AlarmSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The first row has no alarm behind it
		int index = position - 1;
		// Example: position 3 reads alarms index 2, while position 0 gives index -1 and does
		// nothing.
		if (index >= 0) {
			Intent intent = new Intent(activity.context, AlarmDetailSetActivity.class);
			intent.putExtra("alarm_type", ((AlarmScheduler) activity.alarms.get(index)).getType());
			activity.startActivity(intent);
		}
	}
}
