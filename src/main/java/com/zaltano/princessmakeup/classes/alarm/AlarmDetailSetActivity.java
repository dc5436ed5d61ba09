package com.zaltano.princessmakeup.classes.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.RepeatDays;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.classes.alarm.views.EightWaterSetView;
import com.zaltano.princessmakeup.classes.alarm.views.UAlarmSetHeaderCustomSet;
import com.zaltano.princessmakeup.classes.alarm.views.UAlarmSetHeaderTimeSet;
import com.zaltano.princessmakeup.classes.alarm.views.WeekSetView;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.AlarmSettingHelpView;
import com.zaltano.princessmakeup.classes.common.views.NoticeButton;
import com.zaltano.princessmakeup.classes.common.views.TimeChooser;

/**
 * Sets one alarm, chosen by the "alarm_type" extra: its on/off switch, its time or times, the
 * weekdays it repeats on, and for the vitamin alarm a message. The water alarm shows eight cups,
 * each with a time and a switch; the vitamin alarm three times of its own; every other type one
 * time, and the mask alarm also a link to the mask timer. Leaving the screen saves the alarm and
 * sets its next system alarm.
 */
public class AlarmDetailSetActivity extends BaseActivity {
	String alarmType;
	AlarmScheduler alarmData;
	RepeatDays repeatInfo;
	TextView noticeText;
	NoticeButton noticeButton;
	/**
	 * Null for the water and vitamin alarms.
	 */
	UAlarmSetHeaderTimeSet timeHeader;
	/**
	 * Only the vitamin alarm has one.
	 */
	UAlarmSetHeaderCustomSet customHeader;
	private WeekSetView weekSetView;
	EightWaterSetView waterSetView;
	/**
	 * The water cup being edited; stays -1 until a water item is tapped.
	 */
	int selectedIndex = -1;
	TimeChooser timeChooser;
	AlarmSettingHelpView helpView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_cosme_alarm_detail_set);

		alarmType = getIntent().getStringExtra("alarm_type");
		// Edits go to this object, and only saveAndExit stores them.
		alarmData = AlarmDao.getInstance().getAlarm(alarmType);
		// Opened by switching the alarm on in the list: it starts on.
		if (getIntent().getBooleanExtra("alarm_open", false)) {
			alarmData.enable();
		}

		noticeText = (TextView) findViewById(R.id.switch_status_desc);
		noticeButton = (NoticeButton) findViewById(R.id.switch_btn);
		weekSetView = (WeekSetView) findViewById(R.id.week_set_view);
		waterSetView = (EightWaterSetView) findViewById(R.id.eightwater_set_view);
		timeChooser = (TimeChooser) findViewById(R.id.time_chooser);
		helpView = (AlarmSettingHelpView) findViewById(R.id.alarm_help_view);

		if (alarmType.equals("alarm_water")) {
			waterSetView.setVisibility(View.VISIBLE);
			// Eight cups with indexes 0 to 7. Each index is what the click listener sets as
			// selectedIndex.
			for (int i = 0; i < 8; i++) {
				waterSetView.getItem(i).setNoticeListener(new RepeatAllListener(this));
				waterSetView.getItem(i).setOnClickListener(new WaterItemClickListener(this, i));
			}
		} else if (alarmType.equals("alarm_meds")) {
			// A ViewStub can be inflated only once. Each branch inflates its header a single time.
			customHeader = (UAlarmSetHeaderCustomSet) ((ViewStub) findViewById(R.id.viewstub_tx_customset)).inflate();
			customHeader.setListener(new AlarmOptionsListener(this));
			// An empty message shows the title's hint.
			customHeader.setTitleText(alarmData.getMessage());
		} else {
			timeHeader = (UAlarmSetHeaderTimeSet) ((ViewStub) findViewById(R.id.viewstub_tx_timeset)).inflate();
			timeHeader.setOnClickListener(new AlarmSaveClickListener(this));
			if (alarmType.equals("alarm_mask")) {
				((ViewStub) findViewById(R.id.viewstub_tx_maskset)).inflate();
			}
		}
		// WeekSetView.dayOrder holds Calendar day numbers, which WeekdayToggleListener expects.
		for (int i = 0; i < WeekSetView.dayOrder.length; i++) {
			weekSetView.getItemForDay(WeekSetView.dayOrder[i]).setNoticeListener(new WeekdayToggleListener(this, WeekSetView.dayOrder[i]));
		}
		// The vitamin alarm's chooser edits its three times. Every other type gets
		// WaterTimeSetListener, not just the water alarm.
		if (customHeader != null) {
			timeChooser.setListener(new AlarmTimeSetListener(this));
		} else {
			timeChooser.setListener(new WaterTimeSetListener(this));
		}
		noticeButton.setListener(new AlarmSwitchListener(this));
		((TextView) findViewById(R.id.mx_talk_clock_desc)).setText(getString(((Integer) AlarmScheduler.idMap.get(alarmType)).intValue()));

		reloadAlarm();
		if (AlarmSettingHelpView.isAutoOpenEnabled()) {
			helpView.show();
		}
	}

	/**
	 * Shows alarmData in every view: the switch, the time or times, the cups and the weekdays.
	 */
	final void reloadAlarm() {
		// Rebuilt from the stored weekdays on every reload, so earlier taps on the weekdays are
		// discarded.
		repeatInfo = new RepeatDays(alarmData.getDaysOfWeek());
		weekSetView.setDaysMask(alarmData.getDaysOfWeek());
		if (timeHeader != null) {
			// Only the first time is shown. These types need at least one time in the list.
			timeHeader.setTimeMillis(((Long) alarmData.getTimes().get(0)).longValue());
		}
		if (customHeader != null) {
			customHeader.setValueText(customHeader.formatSummary(alarmData.getTimes()));
		}
		if (alarmType.equals("alarm_water")) {
			waterSetView.setValues(alarmData.getTimes(), alarmData.getTimesStatus());
		}
		// An enabled alarm shows the switch-off prompt. Both calls also set alarmData to the state
		// shown.
		if (alarmData.isEnabled()) {
			turnOffAlarm();
		} else {
			turnOnAlarm();
		}
	}

	/**
	 * Named after the prompt it shows: the alarm is switched on, so the switch now offers to turn
	 * it off. Called when a weekday or a cup is switched on.
	 */
	final void turnOffAlarm() {
		noticeText.setText("是否关闭提醒");
		noticeButton.setOnIcon();
		alarmData.enable();
	}

	/**
	 * Named after the prompt it shows: the alarm is switched off, so the switch now offers to turn
	 * it on. Called when the last weekday or cup is switched off.
	 */
	final void turnOnAlarm() {
		noticeText.setText("是否打开提醒");
		noticeButton.setOffIcon();
		alarmData.disable();
	}

	/**
	 * The alarm is on when its switch is and it has a time set. A changed alarm is saved, which
	 * sets its next system alarm, and the screen closes once the save is done; a switched-off
	 * alarm's pending system alarm is cancelled first.
	 */
	final void saveAndExit() {
		// An alarm switched on with no time set is saved as off.
		if (noticeButton.isActive() && alarmData.hasTimes()) {
			alarmData.enable();
		} else {
			alarmData.disable();
		}
		// An unchanged alarm closes the screen without writing anything.
		if (AlarmDao.getInstance().isAlarmChanged(alarmData)) {
			// The pending system alarm is cancelled before the save, so a switched-off alarm
			// cannot still fire.
			if (!alarmData.isEnabled()) {
				alarmData.cancel();
			}
			AlarmDao.getInstance().saveAlarm(alarmData, new SaveCompleteListener(this));
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called: the screen closes only through saveAndExit, after the save.
		saveAndExit();
	}

	/**
	 * The message edited in CustomAlarmMessageSetActivity, opened with request code 0.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled edit keeps the old message. Only the vitamin alarm has customHeader, so only
		// it may start request 0.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			String message = data.getStringExtra("data");
			alarmData.setMessage(message);
			// An empty message shows the title's hint.
			customHeader.setTitleText(message);
		}
	}

	@Override
	public final void showTitle() {
		// Back and right buttons of the title bar.
		titleBar.setListener(new AlarmDetailButtonListener(this));
	}
}
