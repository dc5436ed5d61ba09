/*
 * Handles the two options of the custom alarm header. The first reads the header's three current
 * values and opens the time chooser with them. The second opens the custom message screen with the
 * alarm's current message.
 */
package com.zaltano.princessmakeup.classes.alarm;

import android.content.Intent;

import com.zaltano.princessmakeup.classes.alarm.views.CustomSetCallback;
import com.tencent.mm.sdk.platformtools.Log;

final class AlarmOptionsListener implements CustomSetCallback {
	final AlarmDetailSetActivity activity;

	AlarmOptionsListener(AlarmDetailSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFirstClick() {
		String title = activity.customHeader.getFirstValue();
		String desc = activity.customHeader.getSecondValue();
		String message = activity.customHeader.getThirdValue();
		Log.d("Alarm", new StringBuilder(String.valueOf(title)).append("---").append(desc).append("---").append(message).toString());
		activity.timeChooser.show(title, desc, message);
	}

	@Override
	public final void onSecondClick() {
		Intent intent = new Intent(activity.context, CustomAlarmMessageSetActivity.class);
		intent.putExtra("data", activity.alarmData.getMessage());
		// Started for a result with request code 0, so the reply is delivered back to the detail
		// activity.
		activity.startActivityForResult(intent, 0);
	}
}
