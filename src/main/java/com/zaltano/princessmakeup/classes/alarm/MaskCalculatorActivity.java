package com.zaltano.princessmakeup.classes.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.classes.alarm.views.MaskCalculator;
import com.zaltano.princessmakeup.classes.base.BaseActivity;

/**
 * Mask timer: the user picks 5 to 30 minutes and starts it. Starting sets a one-shot alarm at the
 * end time and counts the time left down on screen; stopping cancels the alarm.
 */
public class MaskCalculatorActivity extends BaseActivity {
	TextView toggleButton;
	MaskCalculator calculator;
	AlarmScheduler maskAlarm = new AlarmScheduler();
	/**
	 * Its ticks, once a second from the base set at start, drive the countdown.
	 */
	Chronometer chronometer;
	/**
	 * The duration picked at start, in milliseconds.
	 */
	long remainingMillis;
	/**
	 * Time left at the last tick, in milliseconds.
	 */
	long runningMillis;
	TextView hintText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_mask_calculator);

		calculator = (MaskCalculator) findViewById(R.id.mask_calulator_time_chooser);
		calculator.initView();
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		chronometer.setOnChronometerTickListener(new CountdownTickListener(this));
		hintText = (TextView) findViewById(R.id.timer);
		toggleButton = (TextView) findViewById(R.id.operation_btn);
		toggleButton.setOnClickListener(new TimerToggleClickListener(this));
		showStopped();
	}

	/**
	 * Minutes and seconds, e.g. 754000 gives "12:34"; no time left gives "00:00".
	 */
	final String formatElapsed(long millis) {
		// A tick past the end gives a negative value, which shows as "00:00". For example, -500
		// shows "00:00" and 61000 shows "01:01".
		long seconds = millis > 0L ? millis / 1000L : 0L;
		return String.format("%02d:%02d", seconds / 60L, seconds % 60L);
	}

	/**
	 * While counting, the time left replaces the duration list.
	 */
	final void showRunning() {
		// The "\n" puts the label on two lines.
		toggleButton.setText("停止\n计时");
		calculator.setVisibility(View.GONE);
		// Shows the full duration until the first tick arrives.
		hintText.setText(formatElapsed(remainingMillis));
		hintText.setVisibility(View.VISIBLE);
	}

	/**
	 * The button label "开始\n计时" is what TimerToggleClickListener reads as stopped.
	 */
	final void showStopped() {
		// Changing this text changes what the toggle reads as stopped.
		toggleButton.setText("开始\n计时");
		calculator.setVisibility(View.VISIBLE);
		hintText.setVisibility(View.GONE);
	}

	@Override
	public final void showTitle() {
		titleBar.setListener(new MaskTitleBackListener(this));
	}
}
