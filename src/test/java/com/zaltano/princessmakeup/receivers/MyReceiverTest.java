/*
 * Tests what the push receiver starts when a notification is opened. A helper broadcasts an
 * opened-notification intent with a JSON extra, runs the device and returns the next activity the
 * application started. A check_update one above the app's version code should open update_url in a
 * view intent; the current version code should start the start screen as a new task.
 */
package com.zaltano.princessmakeup.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.TestDevice;
import com.zaltano.princessmakeup.classes.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An opened push notification, delivered to the receiver the manifest registers.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

	private static Intent openedNotification(String extra) {
		Application app = RuntimeEnvironment.getApplication();
		Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
		// The package name is set as the category, so only a receiver whose intent filter lists
		// that category gets this broadcast.
		opened.addCategory(app.getPackageName());
		opened.putExtra(JPushInterface.EXTRA_EXTRA, extra);
		app.sendBroadcast(opened);
		TestDevice.run(100);
		// Robolectric returns null when nothing was started, so the tests would then fail on
		// getAction or getComponent.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void aNewerVersionOpensItsUpdateUrl() {
		int newer = Cosmeapp.getInstance().getVersionCode() + 1;
		Intent update = openedNotification("{\"check_update\":\"" + newer
				+ "\",\"update_url\":\"https://www.beauty-app.example/update.apk\"}");
		assertEquals(Intent.ACTION_VIEW, update.getAction());
		assertEquals("https://www.beauty-app.example/update.apk", update.getDataString());
	}

	@Test
	public void anyOtherNotificationOpensTheProgram() {
		int current = Cosmeapp.getInstance().getVersionCode();
		Intent start = openedNotification("{\"check_update\":\"" + current
				+ "\",\"update_url\":\"https://www.beauty-app.example/update.apk\"}");
		assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
		// Only the new-task bit is compared, so other flags on the intent don't fail the test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}
}
