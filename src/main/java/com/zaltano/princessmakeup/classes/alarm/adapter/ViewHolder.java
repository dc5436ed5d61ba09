/*
 * Caches the icon and label views of one setting row, looked up once by resource id when the row
 * is inflated.
 */
package com.zaltano.princessmakeup.classes.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
	final AlarmSettingAdapter adapter;
	ImageView icon;
	TextView label;

	public ViewHolder(AlarmSettingAdapter adapter, View view) {
		this.adapter = adapter;
		this.icon = (ImageView) view.findViewById(2131558472);
		this.label = (TextView) view.findViewById(2131558428);
	}
}
