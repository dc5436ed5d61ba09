/*
 * One listener per water time row: it records that row as the selected index, then opens the time
 * chooser preset with the row's current hour and minute.
 */
package com.zaltano.princessmakeup.classes.alarm;

import android.view.View;

final class WaterItemClickListener implements View.OnClickListener {
	final AlarmDetailSetActivity activity;
	private final int position;

	WaterItemClickListener(AlarmDetailSetActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Set before the chooser opens, because the pick handler edits the row at this index.
		activity.selectedIndex = position;
		String first = activity.waterSetView.getItem(position).getTimeView().getHour();
		String second = activity.waterSetView.getItem(position).getTimeView().getMinute();
		activity.timeChooser.show(first, second);
	}
}
