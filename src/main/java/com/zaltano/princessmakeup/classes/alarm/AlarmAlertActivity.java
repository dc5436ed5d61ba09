package com.zaltano.princessmakeup.classes.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * Full-screen alert started by AlarmReceiver when an alarm fires and no screen of the app is in
 * front: the alarm's icon, title, time and message, with its sound. On the lock screen (extra
 * alarm_turn_on_screen) it shows over the keyguard and turns the screen on.
 */
public class AlarmAlertActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String type = intent.getStringExtra("alarm_type");
		// The screen stays on while the alert shows, whether or not it woke from the lock screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Without this extra the alert neither wakes the screen nor shows over the keyguard.
		if (intent.getBooleanExtra("alarm_turn_on_screen", false)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		}
		setContentView(R.layout.a_alarm_alert);

		ImageView iconView = (ImageView) findViewById(R.id.alarm_icon);
		TextView titleView = (TextView) findViewById(R.id.type_desc);
		TextView timeView = (TextView) findViewById(R.id.tx_time);
		TextView messageView = (TextView) findViewById(R.id.desc);
		// The type must be a key of tickerIconMap. A missing key gives null, and unboxing it
		// throws.
		iconView.setImageResource(((Integer) AlarmScheduler.tickerIconMap.get(type)).intValue());
		titleView.setText(getAlarmTitle(intent));
		// "data" is the alarm's time as minutes since midnight, e.g. 1320 shows "22:00".
		timeView.setText(ValueUtils.formatDuration(intent.getIntExtra("data", 0)));
		messageView.setText(getAlarmMessage(type));
		findViewById(R.id.ok_btn).setOnClickListener(new AlertDismissClickListener(this));
		findViewById(R.id.start_cosmeapp_btn).setOnClickListener(new OpenAppClickListener(this));

		// The sound starts once the views are set, and it is stopped in onDestroy.
		AlarmHelper.ring(this, type);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the sound and the wake lock the receiver took, whichever way the alert closes.
		AlarmHelper.onAlertFinished();
	}

	/**
	 * The title the receiver passed; the mask timer's row has none, so the type's title is used.
	 */
	static String getAlarmTitle(Intent intent) {
		String title = intent.getStringExtra("alarm_title");
		if (ValueUtils.isBlank(title)) {
			return (String) AlarmScheduler.titleMap.get(intent.getStringExtra("alarm_type"));
		}
		return title;
	}

	/**
	 * The message the user wrote for this alarm, or else the type's own message.
	 */
	static String getAlarmMessage(String type) {
		// getAlarm must return an alarm for every type that can fire.
		String message = AlarmDao.getInstance().getAlarm(type).getMessage();
		if (ValueUtils.isBlank(message)) {
			return (String) AlarmScheduler.messageMap.get(type);
		}
		return message;
	}
}
