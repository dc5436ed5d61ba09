/*
 * Saves one default skincare alarm through the store, then checks both the stored copy and the
 * system alarm it set.
 */
package com.zaltano.princessmakeup.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * An alarm saved through the alarm store is read back as saved and set in the system's
 * AlarmManager for its next time.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

	@Test
	public void savedAlarmIsReadBackAndScheduled() throws Exception {
		// Cosmeapp.getContext() is used below, so the test first checks that Robolectric created
		// the app's own application class.
		assertTrue(RuntimeEnvironment.getApplication() instanceof Cosmeapp);
		AlarmScheduler alarm = new AlarmScheduler();
		alarm.loadDefaults("alarm_skincare", true);
		alarm.setMessage("卸妆洗脸");
		CountDownLatch saved = new CountDownLatch(1);
		// The save reports back through the callback. The latch waits up to five seconds and fails
		// the test if the save never completes.
		AlarmDao.getInstance().saveAlarm(alarm, entity -> saved.countDown());
		assertTrue(saved.await(5, TimeUnit.SECONDS));

		AlarmScheduler read = AlarmDao.getInstance().getAlarm("alarm_skincare");
		assertTrue(read.isEnabled());
		assertEquals("卸妆洗脸", read.getMessage());
		// One time, in minutes after midnight: 1320 = 22 × 60, which is 22:00, the hour checked
		// below.
		assertEquals("1320,", read.timesToString());
		// 127 is binary 1111111, one bit per day for all seven days.
		assertEquals(127, read.getDaysOfWeek());

		AlarmManager manager = (AlarmManager) Cosmeapp.getContext().getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm next = shadowOf(manager).peekNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(next.triggerAtTime);
		assertEquals(22, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		// A daily 22:00 alarm next falls later today or tomorrow, so it lies within the coming
		// 86400000 ms (24 hours).
		assertTrue(next.triggerAtTime > System.currentTimeMillis());
		assertTrue(next.triggerAtTime <= System.currentTimeMillis() + 86400000L);
		// The pending intent carries the alarm's type, which is how the broadcast it sends names
		// the alarm.
		assertEquals("alarm_skincare", shadowOf(next.operation).getSavedIntent().getStringExtra("alarm_type"));
	}
}
