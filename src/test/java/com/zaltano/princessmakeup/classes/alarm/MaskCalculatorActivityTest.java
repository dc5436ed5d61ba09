package com.zaltano.princessmakeup.classes.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.alarm.store.db.AlarmDbHelper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * The mask timer, opened from the mask alarm's screen: starting it sets a one-shot alarm at the end
 * of the picked time, whose alert shows over the timer when it goes off; a stopped timer's alarm
 * shows nothing. Drawn with real text metrics, so the wheel's rows are as high as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskCalculatorActivityTest {

	/** Waits until the writes posted to the database thread so far are done. */
	private static void flushDb() throws InterruptedException {
		// Handler tasks run in posting order, so the latch counts down only after every write
		// posted before it.
		CountDownLatch done = new CountDownLatch(1);
		AlarmDbHelper.getHandler().post(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	/**
	 * Delivers the next system alarm's broadcast and lets the looper run to its time: the app
	 * holds an early mask alarm back until then. Gives the screen it opened, if any.
	 */
	private static Intent fire(ShadowAlarmManager alarms) {
		// Unlike peek, this takes the alarm off the shadow's schedule, so each call fires a
		// different alarm.
		ScheduledAlarm next = alarms.getNextScheduledAlarm();
		RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(next.operation).getSavedIntent());
		// Idles the looper for the time left until the trigger plus 1 s. For an alarm 30 min ahead
		// that is 30:01, enough for an alert held back until the trigger time to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next.triggerAtTime - System.currentTimeMillis() + 1000L));
		// This is null when the broadcast started no screen.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The row of the wheel under the middle of the highlight band, as drawn. */
	private static String highlighted(ListView wheel, View band) {
		// Band and rows are compared in window coordinates, because they sit in different parents.
		int[] at = new int[2];
		band.getLocationInWindow(at);
		int middle = at[1] + band.getHeight() / 2;
		for (int i = 0; i < wheel.getChildCount(); i++) {
			View row = wheel.getChildAt(i);
			row.getLocationInWindow(at);
			// A row holds the middle if top ≤ middle < bottom, so a boundary exactly at the middle
			// goes to the lower row. It returns null if no child spans it.
			if (at[1] <= middle && middle < at[1] + row.getHeight()) {
				return ((TextView) row).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void timerRingsOnceAtItsEndUnlessStopped() throws Exception {
		Intent detail = new Intent(RuntimeEnvironment.getApplication(), AlarmDetailSetActivity.class);
		detail.putExtra("alarm_type", "alarm_mask");
		AlarmDetailSetActivity mask = Robolectric.buildActivity(AlarmDetailSetActivity.class, detail).setup().get();
		mask.findViewById(R.id.tx_mask_calculator).performClick();
		Intent intent = shadowOf(mask).getNextStartedActivity();
		assertEquals(MaskCalculatorActivity.class.getName(), intent.getComponent().getClassName());

		MaskCalculatorActivity timer = Robolectric.buildActivity(MaskCalculatorActivity.class, intent).setup().get();
		// The wheel shows 5 to 30 minutes; the user scrolls it until 30 minutes sits in the highlight.
		ListView wheel = (ListView) timer.findViewById(R.id.listview);
		View band = ((ViewGroup) timer.findViewById(R.id.selecetedview_layout)).getChildAt(0);
		// Scrolls at most six rows, one per step, with a layout pass after each, so a wheel that
		// never reaches 30 minutes fails at the assert below instead of looping.
		for (int i = 0; i < 6 && !"30分钟".equals(highlighted(wheel, band)); i++) {
			wheel.setSelection(wheel.getFirstVisiblePosition() + 1);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("30分钟", highlighted(wheel, band));
		// The start time is taken before the tap; the trigger must be within 5 s of start + 30 ×
		// 60000 = 1,800,000 ms.
		long start = System.currentTimeMillis();
		TextView button = (TextView) timer.findViewById(R.id.operation_btn);
		button.performClick();
		assertEquals("停止\n计时", button.getText().toString());
		TextView left = (TextView) timer.findViewById(R.id.timer);
		assertEquals("30:00", left.getText().toString());

		AlarmManager manager = (AlarmManager) Cosmeapp.getContext().getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager alarms = shadowOf(manager);
		ScheduledAlarm end = alarms.peekNextScheduledAlarm();
		assertTrue(Math.abs(end.triggerAtTime - (start + 30 * 60000L)) < 5000L);
		assertEquals("alarm_mask_calculator", shadowOf(end.operation).getSavedIntent().getStringExtra("alarm_type"));
		flushDb();
		assertTrue(AlarmDao.getInstance().getAlarm("alarm_mask_calculator").isEnabled());
		// The stored time must match the system alarm exactly.
		assertEquals(end.triggerAtTime, AlarmDao.getInstance().getAlarmTime("alarm_mask_calculator"));

		// Stopped, the timer's alarm is cancelled, or shows nothing when it goes off (the first
		// start may set it under another id than the one the stop cancels).
		button.performClick();
		assertEquals("开始\n计时", button.getText().toString());
		flushDb();
		assertFalse(AlarmDao.getInstance().getAlarm("alarm_mask_calculator").isEnabled());
		// fire() removes the stale alarm, so the next fire gets the restart's alarm.
		assertTrue(alarms.peekNextScheduledAlarm() == null || fire(alarms) == null);

		// Started again, its alarm shows the timer's alert over the timer at the end.
		button.performClick();
		flushDb();
		Intent alert = fire(alarms);
		assertEquals(AlarmAlertInsideActivity.class.getName(), alert.getComponent().getClassName());
		assertEquals("alarm_mask_calculator", alert.getStringExtra("alarm_type"));
		ActivityController<AlarmAlertInsideActivity> shown = Robolectric.buildActivity(AlarmAlertInsideActivity.class, alert).setup();
		assertEquals("面膜计时器", ((TextView) shown.get().findViewById(R.id.alertTitle)).getText().toString());
		shown.get().findViewById(R.id.dismiss).performClick();
		// Ends the alert screen's lifecycle within the test after dismissing it.
		shown.pause().stop().destroy();
	}
}
