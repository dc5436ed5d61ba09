/*
 * Runnable for the in-app alert screen: it stops keeping the screen on for the given window, then
 * tells the alarm helper that the alert has finished.
 */
package com.zaltano.princessmakeup.classes.alarm;

import android.view.Window;
import android.view.WindowManager;

final class ClearWindowFlagsTask implements Runnable {
	final AlarmAlertInsideActivity activity;
	private final Window window;

	ClearWindowFlagsTask(AlarmAlertInsideActivity activity, Window window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public final void run() {
		this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AlarmHelper.onAlertFinished();
	}
}
