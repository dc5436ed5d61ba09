package com.zaltano.princessmakeup.classes.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;

/**
 * Alert shown as a dialog over the app when an alarm fires while one of its screens is in front
 * (extra is_app_on_screen): title, time with 上午/下午, message and its sound. The screen is kept
 * on for at most KEEP_SCREEN_MILLIS; after that, or when the alert closes, ClearWindowFlagsTask
 * ends it.
 */
public class AlarmAlertInsideActivity extends Activity {
	/**
	 * One minute.
	 */
	private static final long KEEP_SCREEN_MILLIS = 60000L;
	private ClearWindowFlagsTask finishTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String type = intent.getStringExtra("alarm_type");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.alarm_alert);

		// "data" is the alarm's time as minutes since midnight, shown on a 12-hour clock.
		int minutes = intent.getIntExtra("data", 0);
		// Hour 0 and hour 12 both show as 12. For example, 0 shows "12:00 上午", 780 shows "1:00 下午"
		// and 719 shows "11:59 上午".
		int hour = minutes / 60 % 12 == 0 ? 12 : minutes / 60 % 12;
		((TextView) findViewById(R.id.alertTitle)).setText(AlarmAlertActivity.getAlarmTitle(intent));
		((TextView) findViewById(R.id.timeDisplay)).setText(String.format("%d:%02d", hour, minutes % 60));
		((TextView) findViewById(R.id.am_pm)).setText(minutes < 720 ? "上午" : "下午");
		((TextView) findViewById(R.id.desc)).setText(AlarmAlertActivity.getAlarmMessage(type));
		findViewById(R.id.dismiss).setOnClickListener(new AlertDismissClickListener(this));

		AlarmHelper.ring(this, type);
		finishTask = new ClearWindowFlagsTask(this, getWindow());
		// Runs on the main thread once a minute has passed, unless onDestroy removes it first.
		AppContext.getHandler().postDelayed(finishTask, KEEP_SCREEN_MILLIS);
	}

	/**
	 * Ends the alert now when it closes before the delay has passed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The pending post is removed so the task does not run again after the activity is gone.
		// It then runs at once to end the alert.
		AppContext.getHandler().removeCallbacks(finishTask);
		finishTask.run();
	}
}
