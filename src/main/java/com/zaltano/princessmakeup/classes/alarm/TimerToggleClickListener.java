/*
 * Toggles the mask timer by the button's label. From the start label it reads the chosen duration,
 * schedules the mask alarm at now plus that duration, and starts the chronometer from now.
 * Otherwise it clears the running time, stops the chronometer and cancels the scheduled alarm.
 */
package com.zaltano.princessmakeup.classes.alarm;

import android.os.SystemClock;
import android.view.View;

import com.zaltano.princessmakeup.alarm.AlarmScheduler;

final class TimerToggleClickListener implements View.OnClickListener {
	final MaskCalculatorActivity activity;

	TimerToggleClickListener(MaskCalculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.toggleButton.getText().equals("开始\n计时")) {
			activity.remainingMillis = activity.calculator.getSelectedMillis();
			activity.maskAlarm.scheduleMaskCalculator(System.currentTimeMillis() + activity.remainingMillis);
			activity.chronometer.setBase(SystemClock.elapsedRealtime());
			activity.chronometer.start();
			activity.showRunning();
		} else {
			activity.runningMillis = 0L;
			activity.chronometer.stop();
			activity.showStopped();
			AlarmScheduler alarm = activity.maskAlarm;
			AlarmScheduler.cancelMaskCalculator();
		}
	}
}
