/*
 * Backs the alarm setting list, where a null item stands for the add row and every other item is
 * an alarm shown with an icon and a title. Rows keep a ViewHolder in the view's tag, so the view
 * lookups happen only once.
 */
package com.zaltano.princessmakeup.classes.alarm.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zaltano.princessmakeup.alarm.AlarmScheduler;

import java.util.List;

public final class AlarmSettingAdapter extends ArrayAdapter {
	Activity activity;

	public AlarmSettingAdapter(Activity activity, List list) {
		super(activity, 0, list);
		this.activity = activity;
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as the id, so ids follow list order rather than the alarm.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(2130903143, null);
			holder = new ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the add row is clickable; alarm rows clear their listener and clickability below,
		// so a recycled add row does not keep its handler.
		if (getItem(position) == null) {
			holder.icon.setImageResource(2130837751);
			holder.label.setText("添加提醒");
			convertView.setOnClickListener(new AddAlarmClickListener(this));
		}
		else {
			AlarmScheduler alarm = (AlarmScheduler) getItem(position);
			String type = alarm.getType();
			AlarmSettingAdapter adapter = holder.adapter;
			// Types missing from iconMap fall back to a default icon resource.
			int iconRes = AlarmScheduler.iconMap.containsKey(type) ? ((Integer) AlarmScheduler.iconMap.get(type)).intValue() : 2130837938;
			holder.icon.setImageResource(iconRes);
			holder.label.setText(alarm.getTitle());
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
		}						
		return convertView;
	}
}
