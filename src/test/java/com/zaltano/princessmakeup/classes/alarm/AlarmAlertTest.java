package com.zaltano.princessmakeup.classes.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * An alarm going off: the system alarm's broadcast reaches AlarmReceiver, which sets the next one
 * and opens the full-screen alert when no screen of the app is in front, or the alert over the app
 * when one is; the alert shows the alarm and dismissing it lets the device sleep again.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmAlertTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private ScheduledAlarm nextAlarm() {
		AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		return shadowOf(manager).peekNextScheduledAlarm();
	}

	/**
	 * Delivers the next system alarm's broadcast. The app reads the wall clock, which the test
	 * cannot move, so it comes before its time; the alert shows at once all the same.
	 */
	private Intent fireNextAlarm() {
		ScheduledAlarm next = nextAlarm();
		AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Takes the alarm out of the shadow, so the next alarm peeked after this broadcast is the
		// one the receiver sets.
		shadowOf(manager).getNextScheduledAlarm();
		app.sendBroadcast(shadowOf(next.operation).getSavedIntent());
		// Runs the receiver and everything it posts on the main looper before the started activity
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void firingAlarmOpensItsAlertAndDismissReleasesTheDevice() throws Exception {
		AlarmScheduler skincare = new AlarmScheduler();
		skincare.loadDefaults("alarm_skincare", true);
		CountDownLatch saved = new CountDownLatch(1);
		AlarmDao.getInstance().saveAlarm(skincare, entity -> saved.countDown());
		assertTrue(saved.await(5, TimeUnit.SECONDS));
		// A screen of the app that is open but not in front.
		ActivityController<AlarmSettingActivity> screen = Robolectric.buildActivity(AlarmSettingActivity.class).setup();
		// pause and stop leave the screen created but not in front, which is the case that opens
		// the full-screen alert.
		screen.pause().stop();

		long first = nextAlarm().triggerAtTime;
		Intent alert = fireNextAlarm();
		assertEquals(AlarmAlertActivity.class.getName(), alert.getComponent().getClassName());
		// NEW_TASK is required because the receiver starts the alert from a context that is not an
		// activity.
		assertTrue((alert.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		// The next evening's alarm is already set.
		assertEquals(first + 86400000L, nextAlarm().triggerAtTime);
		// The alert gets the alarm time in minutes: 1320 is 22:00.
		assertEquals(1320, alert.getIntExtra("data", 0));

		ActivityController<AlarmAlertActivity> shown = Robolectric.buildActivity(AlarmAlertActivity.class, alert).setup();
		assertEquals("护肤提醒", ((TextView) shown.get().findViewById(R.id.type_desc)).getText().toString());
		assertEquals("22:00", ((TextView) shown.get().findViewById(R.id.tx_time)).getText().toString());
		assertEquals(AlarmScheduler.messageMap.get("alarm_skincare"), ((TextView) shown.get().findViewById(R.id.desc)).getText().toString());
		shown.get().findViewById(R.id.ok_btn).performClick();
		assertTrue(shown.get().isFinishing());
		shown.pause().stop().destroy();
		// Destroying the alert releases the wake lock taken when the alarm went off.
		assertFalse(lock.isHeld());

		// With the app's screen in front, the next evening's alarm shows over it.
		screen.start().resume();
		alert = fireNextAlarm();
		assertEquals(AlarmAlertInsideActivity.class.getName(), alert.getComponent().getClassName());
		assertTrue(alert.getBooleanExtra("is_app_on_screen", false));
		ActivityController<AlarmAlertInsideActivity> inside = Robolectric.buildActivity(AlarmAlertInsideActivity.class, alert).setup();
		// The inside alert uses a 12-hour clock: 22:00 shows as 10:00 with 下午.
		assertEquals("10:00", ((TextView) inside.get().findViewById(R.id.timeDisplay)).getText().toString());
		assertEquals("下午", ((TextView) inside.get().findViewById(R.id.am_pm)).getText().toString());
		lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		inside.get().findViewById(R.id.dismiss).performClick();
		assertTrue(inside.get().isFinishing());
		inside.pause().stop().destroy();
		assertFalse(lock.isHeld());
	}

	/** Sets the alarm's switch on its detail screen and leaves it, which saves the alarm. */
	private static void switchAndLeave(String type) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmDetailSetActivity.class);
		intent.putExtra("alarm_type", type);
		AlarmDetailSetActivity screen = Robolectric.buildActivity(AlarmDetailSetActivity.class, intent).setup().get();
		screen.findViewById(R.id.switch_btn).performClick();
		screen.onBackPressed();
		// The screen can finish later than onBackPressed; up to 100 rounds of 20 ms, two seconds,
		// are waited while the main looper runs.
		for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(screen.isFinishing());
	}

	@Test
	public void alarmSwitchedOffAndOnAgainStillRings() throws Exception {
		// Each call flips the switch and saves; after three flips the alarm must still be set in
		// the system.
		switchAndLeave("alarm_hair_mask");
		switchAndLeave("alarm_hair_mask");
		switchAndLeave("alarm_hair_mask");
		Intent alert = fireNextAlarm();
		assertEquals("alarm_hair_mask", alert.getStringExtra("alarm_type"));
		assertEquals("发膜提醒", alert.getStringExtra("alarm_title"));
		// The alert is closed again, which lets the device sleep.
		Class<? extends Activity> shown = Class.forName(alert.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(shown, alert).setup();
		// The alert is finished and destroyed, so its wake lock is let go before the next test.
		controller.get().finish();
		controller.pause().stop().destroy();
	}
}
