/*
 * Drives the mask countdown on each chronometer tick: the remaining time is the starting duration
 * minus the time since the chronometer's base, and reaching zero stops it.
 */
package com.zaltano.princessmakeup.classes.alarm;

import android.os.SystemClock;
import android.widget.Chronometer;

final class CountdownTickListener implements Chronometer.OnChronometerTickListener {
	final MaskCalculatorActivity activity;

	CountdownTickListener(MaskCalculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChronometerTick(Chronometer chronometer) {
		long elapsed = SystemClock.elapsedRealtime() - activity.chronometer.getBase();
		activity.runningMillis = activity.remainingMillis - elapsed;
		activity.hintText.setText(activity.formatElapsed(activity.runningMillis));
		// Uses <= because ticks arrive about once a second and rarely land exactly on zero.
		if (activity.runningMillis <= 0L) {
			activity.chronometer.stop();
			activity.showStopped();
		}
	}
}
