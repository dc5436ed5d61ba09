/*
 * Click handler for the list's add row: it starts the alarm setting screen from the adapter's
 * activity through the navigator, using an empty intent.
 */
package com.zaltano.princessmakeup.classes.alarm.adapter;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.alarm.AlarmSettingActivity;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;

final class AddAlarmClickListener implements View.OnClickListener {
	final AlarmSettingAdapter adapter;

	AddAlarmClickListener(AlarmSettingAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		ActivityNavigator.start(new Intent(), this.adapter.activity, AlarmSettingActivity.class);
	}
}
