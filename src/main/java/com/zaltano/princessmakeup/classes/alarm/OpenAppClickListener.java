package com.zaltano.princessmakeup.classes.alarm;

import android.content.Intent;
import android.view.View;

/**
 * Opens the app as its launcher icon does, bringing a running app to the front, and closes the
 * alert.
 */
final class OpenAppClickListener implements View.OnClickListener {
	final AlarmAlertActivity activity;

	OpenAppClickListener(AlarmAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		activity.startActivity(intent);
		// The alert finishes after starting the app, so it is not left on top.
		activity.finish();
	}
}
