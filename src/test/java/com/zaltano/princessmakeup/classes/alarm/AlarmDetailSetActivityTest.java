/*
 * Drives the alarm detail screen under Robolectric for three alarm types: the sleep alarm's time
 * and days, the vitamin alarm's times and message, and the water alarm's cups. Each test opens the
 * screen through open, changes values through the chooser with pick, and stores them with leave.
 * It then reads the saved alarm back from the AlarmDao singleton, and in the first test reads the
 * next system alarm through nextAlarm. The steps must run in order: a chooser must be opened by a
 * tap before pick can scroll its lists, and the store holds nothing until leave has backed out and
 * the screen is finishing.
 */
package com.zaltano.princessmakeup.classes.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting an alarm on its detail screen: the time from the time chooser, the repeat days, the
 * vitamin alarm's times and message, the eight water cups; leaving the screen stores the alarm and
 * sets its next system alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmDetailSetActivityTest {


	/**
	 * Opens the screen for one alarm type, given as the alarm_type extra, then drains the main
	 * looper so that work the screen posted while starting has run before the test reads its
	 * views.
	 */
	private static AlarmDetailSetActivity open(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmDetailSetActivity.class);
		intent.putExtra("alarm_type", type);
		AlarmDetailSetActivity screen = Robolectric.buildActivity(AlarmDetailSetActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	/** Scrolls each of the chooser's lists to a value and confirms. */
	private static void pick(Activity screen, String... values) {
		// Values fill the lists in order, so two values set only the first two lists and leave the
		// third as it was.
		int[] lists = {R.id.first_list, R.id.second_list, R.id.third_list};
		for (int i = 0; i < values.length; i++) {
			ListView list = (ListView) screen.findViewById(lists[i]);
			// Two blank rows lead the list, so the item at index n is centred when row n is on top.
			for (int row = 2; row < list.getAdapter().getCount(); row++) {
				// The loop does not stop at a match, so if a value appeared twice the later row
				// would win.
				if (values[i].equals(((Map) list.getAdapter().getItem(row)).get("ITEM"))) {
					list.setSelection(row - 2);
				}
			}
		}
		// Scrolling is settled on the looper before the confirm tap, or the chooser could read the
		// old selection.
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.sure).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Saving happens as the screen is left, so every test calls this before it reads the store;
	 * waiting for isFinishing keeps the reads from running ahead of the back press.
	 */
	private static void leave(final AlarmDetailSetActivity screen) throws InterruptedException {
		screen.onBackPressed();
		waitFor(screen::isFinishing);
	}

	/**
	 * Peeks without removing, so calling it twice, as the first test does, returns the same alarm
	 * both times.
	 */
	private static ScheduledAlarm nextAlarm() {
		AlarmManager manager = (AlarmManager) Cosmeapp.getContext().getSystemService(Context.ALARM_SERVICE);
		return shadowOf(manager).peekNextScheduledAlarm();
	}

	@Test
	public void timeAndRepeatDaysAreSavedAndScheduled() throws Exception {
		AlarmDetailSetActivity screen = open("alarm_sleep");
		// Before the switch is tapped the row shows the question text, and the tap below turns the
		// alarm on.
		assertEquals("是否打开提醒", ((TextView) screen.findViewById(R.id.switch_status_desc)).getText().toString());
		screen.findViewById(R.id.switch_btn).performClick();
		// 12:30 is the time the screen shows for a sleep alarm nobody has set yet.
		assertEquals("12:30", ((TextView) screen.findViewById(R.id.tx_time)).getText().toString());

		// A tap on the time lands on its header row.
		((View) screen.findViewById(R.id.tx_time).getParent()).performClick();
		pick(screen, "07", "30");
		assertEquals("07:30", ((TextView) screen.findViewById(R.id.tx_time)).getText().toString());
		// Not on Sundays.
		screen.findViewById(R.id.sunday).findViewById(R.id.notice_btn).performClick();
		leave(screen);

		AlarmScheduler saved = AlarmDao.getInstance().getAlarm("alarm_sleep");
		assertTrue(saved.isEnabled());
		// Times are stored as minutes after midnight, each followed by a comma: 7 × 60 + 30 = 450.
		assertEquals("450,", saved.timesToString());
		// 63 has six bits set, which matches the six days still on after Sunday was tapped off.
		assertEquals(63, saved.getDaysOfWeek());
		Calendar at = Calendar.getInstance();
		// The trigger time is read on the local calendar, so the check holds whatever the test
		// machine's zone is.
		at.setTimeInMillis(nextAlarm().triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		assertTrue(at.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY);
		// The pending intent carries the alarm type, so when the alarm goes off its receiver can
		// tell which alarm rang.
		assertEquals("alarm_sleep", shadowOf(nextAlarm().operation).getSavedIntent().getStringExtra("alarm_type"));
	}

	@Test
	public void vitaminTimesAndMessageAreSaved() throws Exception {
		AlarmDetailSetActivity screen = open("alarm_meds");
		// The placeholder shows while no vitamin time is set.
		assertEquals("请设置时间", ((TextView) screen.findViewById(R.id.tx_timeset)).getText().toString());

		screen.findViewById(R.id.tx_timeset).performClick();
		// The picked "无" in the middle list leaves that slot empty, and only the two real times
		// are shown, joined by a comma.
		pick(screen, "08:00", "无", "20:30");
		assertEquals("08:00, 20:30", ((TextView) screen.findViewById(R.id.tx_timeset)).getText().toString());

		// The message is written on its own screen and comes back as its result.
		screen.findViewById(R.id.tx_custom_message).performClick();
		// The message editor is started for a result, so its text only reaches this screen through
		// receiveResult.
		Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(CustomAlarmMessageSetActivity.class.getName(), edit.getComponent().getClassName());
		CustomAlarmMessageSetActivity message = Robolectric.buildActivity(CustomAlarmMessageSetActivity.class, edit).setup().get();
		((EditText) message.findViewById(R.id.message)).setText("记得吃维C");
		message.onBackPressed();
		assertTrue(message.isFinishing());
		// The result goes back under the intent that started the editor, so the detail screen can
		// match it to its own request.
		shadowOf(screen).receiveResult(edit, shadowOf(message).getResultCode(), shadowOf(message).getResultIntent());
		assertEquals("记得吃维C", ((TextView) screen.findViewById(R.id.tx_custom_message)).getText().toString());
		leave(screen);

		AlarmScheduler saved = AlarmDao.getInstance().getAlarm("alarm_meds");
		// The switch was never tapped here, yet the alarm is stored on once times have been set.
		assertTrue(saved.isEnabled());
		// The empty slot is stored as -1 and keeps its place first. 8 × 60 = 480 and 20 × 60 + 30
		// = 1230.
		assertEquals("-1,480,1230,", saved.timesToString());
		// Each status matches the time in the same place, so the empty slot is 0.
		assertEquals("0,1,1,", saved.timesStatusToString());
		assertEquals("记得吃维C", saved.getMessage());
	}

	@Test
	public void eightWaterTimesAreSaved() throws Exception {
		AlarmDetailSetActivity screen = open("alarm_water");
		// The water alarm is off at first and is switched on before the cups are changed.
		screen.findViewById(R.id.switch_btn).performClick();
		// The third cup moves from 11:00 to 10:30; a time another cup has is refused.
		screen.findViewById(R.id.water_3).performClick();
		pick(screen, "10", "30");
		screen.findViewById(R.id.water_4).performClick();
		// The first cup already has 08:00, so this pick is refused and the fourth cup keeps its
		// time.
		pick(screen, "08", "00");
		assertEquals("两杯水的时间不能重复哦！", ShadowToast.getTextOfLatestToast());
		// The last cup is switched off.
		screen.findViewById(R.id.water_8).findViewById(R.id.notice_btn).performClick();
		leave(screen);

		AlarmScheduler saved = AlarmDao.getInstance().getAlarm("alarm_water");
		assertTrue(saved.isEnabled());
		// 630 is 10:30 in the third place. The fourth is 810, that is 13:30, which shows the
		// refused pick changed nothing.
		assertEquals("480,540,630,810,930,1020,1170,1230,", saved.timesToString());
		// Only the eighth cup, switched off above, is stored as 0.
		assertEquals("1,1,1,1,1,1,1,0,", saved.timesStatusToString());
	}
}
