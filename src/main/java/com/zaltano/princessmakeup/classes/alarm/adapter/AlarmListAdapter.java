/*
 * Builds one UAlarmSetView per visible alarm row, reusing a recycled view when the list supplies
 * one. It binds the row's alarm into that view and attaches a switch listener that carries the row
 * position.
 */
package com.zaltano.princessmakeup.classes.alarm.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zaltano.princessmakeup.classes.alarm.views.UAlarmSetView;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;

import java.util.List;

public final class AlarmListAdapter extends ArrayAdapter {
	Activity activity;

	public AlarmListAdapter(Activity activity, List list) {
		super(activity, 0, list);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		if (convertView == null) {
			itemView = new UAlarmSetView(this.activity);
			// The view stores itself as its tag, so a recycled view's tag is that same view.
			itemView.setTag(itemView);
		} else {
			itemView = (View) convertView.getTag();
		}
		
		// A failed bind or cast is only logged, and the view is still returned.
		try {
			((UAlarmSetView) itemView).bindItem((AlarmScheduler) getItem(position));
			((UAlarmSetView) itemView).setNoticeListener(new AlarmListItemListener(this, position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return itemView;
	}
}
