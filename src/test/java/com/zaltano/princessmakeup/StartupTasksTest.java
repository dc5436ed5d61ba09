package com.zaltano.princessmakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.classes.StartActivity;
import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.task.NoticeChecker;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * What starts with the program: the image loader before the first image, then, once the home
 * screen is there, the signed-in user's refresh, the notice polling and the enabled alarms set again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTasksTest {

	private static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Reads the server's live store, so changes made by the app's requests are seen; it fails when
	 * user 1 is absent.
	 */
	private static JSONObject user1() {
		JSONArray users = server.store().optJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.optJSONObject(i).optString("user_id").equals("1")) {
				return users.optJSONObject(i);
			}
		}
		throw new AssertionError("no user 1");
	}

	@Test
	public void theHomeScreenStartsTheUsersRefreshAndTheNoticePolling() throws Exception {
		ApiBase.apiUrl = server.apiUrl();
		// A session id signs the user in, which the home screen needs before it refreshes the
		// user.
		UserPrefs.getInstance().putString("session_id", "1");
		// A new process: no notice counts and no user info fetched yet.
		NoticeChecker.setTotalCount("0");
		AvatarLoader.markReloadNeeded();
		// An enabled alarm, stored, that the system no longer holds (as after a reboot).
		AlarmScheduler alarm = new AlarmScheduler();
		alarm.loadDefaults("alarm_skincare", true);
		CountDownLatch saved = new CountDownLatch(1);
		AlarmDao.getInstance().saveAlarm(alarm, entity -> saved.countDown());
		assertTrue(saved.await(5, TimeUnit.SECONDS));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) Cosmeapp.getContext().getSystemService(Context.ALARM_SERVICE));
		// Takes any alarm already set out of the shadow, so an alarm found later can only have
		// been set by the start.
		alarms.getNextScheduledAlarm();
		assertNull(alarms.peekNextScheduledAlarm());
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		// The loader must be configured once the start screen is up, before any image is asked
		// for.
		assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());
		TestDevice.run(500);
		Robolectric.buildActivity(FragmentHomeActivity.class, shadowOf(start).getNextStartedActivity()).setup();

		// The user's info is fetched again, reporting this device, version and channel.
		TestDevice.waitFor(() -> user1().optString("ulog_channel").equals(Cosmeapp.getInstance().getChannel()));
		assertEquals(Cosmeapp.getInstance().getVersion(), user1().optString("ulog_version"));
		assertEquals(user1().optString("user_name"), UserPrefs.getInstance().getString("user_name"));

		// The notice counts are asked for three seconds after the start, then every minute.
		String count = new JSONObject(UserApi.requestUser("usernoticecount", new HashMap())).getString("count");
		assertFalse(count.equals("0"));
		// No poll has happened yet, because the first one waits three seconds.
		assertEquals("0", NoticeChecker.getTotalCount());
		// Moves the main-looper clock past the three-second delay, so the first poll is sent.
		TestDevice.run(3000);
		TestDevice.waitFor(() -> NoticeChecker.getTotalCount().equals(count));

		// The enabled alarm is set again.
		TestDevice.waitFor(() -> alarms.peekNextScheduledAlarm() != null);
		// The alarm set is the one saved above, found by the type carried in its pending intent.
		assertEquals("alarm_skincare", shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("alarm_type"));
	}
}
