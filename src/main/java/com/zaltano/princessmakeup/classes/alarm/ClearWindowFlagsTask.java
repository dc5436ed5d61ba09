package com.zaltano.princessmakeup.classes.alarm;

import android.view.Window;

/**
 * Deferred task that ends an alarm alert shown inside an activity.
 */
final class ClearWindowFlagsTask implements Runnable {
	final AlarmAlertInsideActivity activity;
	private final Window window;

	ClearWindowFlagsTask(AlarmAlertInsideActivity activity, Window window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public final void run() {
		// 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
		this.window.clearFlags(128);
		// Runs after the keep-screen-on flag is cleared, so the screen may sleep once the alert is
		// done.
		AlarmHelper.onAlertFinished();
	}
}
