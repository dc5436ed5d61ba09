/*
 * When the time header is clicked, opens the time chooser preset with the hour and minute strings
 * the detail screen's time header currently shows.
 */
package com.zaltano.princessmakeup.classes.alarm;

import android.view.View;

final class AlarmSaveClickListener implements View.OnClickListener {
	final AlarmDetailSetActivity activity;

	AlarmSaveClickListener(AlarmDetailSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String first = activity.timeHeader.getTimeView().getHour();
		String second = activity.timeHeader.getTimeView().getMinute();
		activity.timeChooser.show(first, second);
	}
}
