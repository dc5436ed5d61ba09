package com.zaltano.princessmakeup.classes.alarm;

import android.app.Activity;
import android.view.View;

/**
 * Closes an alarm alert; the alert releases what it holds when it is destroyed.
 */
final class AlertDismissClickListener implements View.OnClickListener {
	final Activity activity;

	AlertDismissClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only finishes the alert. Its onDestroy releases the sound and anything else it holds.
		activity.finish();
	}
}
