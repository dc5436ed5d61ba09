/*
 * Runs the check-in and shake screens against a test server that is started once for the class,
 * with session 1 signed in before each test. user1 reads that user's record straight from the
 * server store, so screen values can be compared with stored ones. The check-in test expects two
 * seeded days, then one tap adding a day and two credits, then a second tap refused on the device.
 * The shake test feeds one strong accelerometer event and expects one more stored shake, whose
 * title the screen shows.
 */
package com.zaltano.princessmakeup.classes.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in user's daily check-in and a shake for a prize, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInAndShakeTest {

	private static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void signIn() {
		ApiBase.apiUrl = server.apiUrl();
		// Session "1" is the user that user1 finds in the store.
		UserPrefs.getInstance().putString("session_id", "1");
	}


	/**
	 * Searches the store's users by user_id and throws AssertionError when user 1 is absent.
	 */
	private static JSONObject user1() throws Exception {
		JSONArray users = server.store().getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("user_id").equals("1")) {
				return users.getJSONObject(i);
			}
		}
		throw new AssertionError("no user 1");
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void checkingInCountsTodayOnce() throws Exception {
		final AttendActivity attend = Robolectric.buildActivity(AttendActivity.class).setup().get();
		// Loads are asynchronous, so TestDevice.waitFor polls until the seeded total of 2 days is
		// shown.
		waitFor(() -> text(attend, R.id.totalDaysText).equals("2天"));
		assertEquals("今日可以领取2积分", text(attend, R.id.tipText));
		// The starting credit is read from the store rather than fixed, so later checks add 2 to
		// it.
		int credit = Integer.parseInt(user1().getString("credit"));
		assertEquals(String.valueOf(credit), text(attend, R.id.creditText));

		attend.findViewById(R.id.attendButton).performClick();
		waitFor(() -> text(attend, R.id.totalDaysText).equals("3天"));
		assertEquals("1天", text(attend, R.id.concatDaysText));
		assertEquals(String.valueOf(credit + 2), text(attend, R.id.creditText));
		assertEquals(String.valueOf(credit + 2), user1().getString("credit"));
		assertEquals("明天可以领取3积分", text(attend, R.id.tipText));
		// LocalDate.now().toString() is in ISO yyyy-MM-dd form, so the stored entry must record
		// today in that form.
		assertTrue(user1().getJSONArray("atten").toString().contains(LocalDate.now().toString()));

		// A second tap on the same day sends nothing.
		attend.findViewById(R.id.attendButton).performClick();
		assertEquals("不要贪心，明天再来吧", ShadowToast.getTextOfLatestToast());
		// Still 3 entries, the two seeded days plus today, so the second tap stored nothing.
		assertEquals(3, user1().getJSONArray("atten").length());
	}

	@Test
	public void shakingThePhoneWinsAPrize() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadowSensors = shadowOf(sensors);
		// The screen can only listen to an accelerometer the shadow manager knows, so one is added
		// before the activity is built.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowSensors.addSensor(accelerometer);

		final ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class).setup().get();
		waitFor(() -> text(shake, R.id.remainingShakesText).equals("今天还能摇3次"));
		// The stored shake count is taken before the shake, so the check below does not depend on
		// the seeded number.
		int before = user1().getJSONArray("shakes").length();

		// About three times the earth's gravity along one axis.
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] {30F, 0F, 0F}).build();
		// Delivered to the listeners registered at this moment, which include the shake screen's.
		shadowSensors.sendSensorEventToListeners(event);
		// The result is asked for once the split animation is over.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));

		waitFor(() -> text(shake, R.id.remainingShakesText).equals("今天还能摇2次"));
		JSONArray shakes = user1().getJSONArray("shakes");
		// Exactly one new shake record was stored, and its title is the prize the screen shows.
		assertEquals(before + 1, shakes.length());
		String prize = shakes.getJSONObject(shakes.length() - 1).getString("title");
		assertEquals(prize, text(shake, R.id.labelTitle));
	}
}
