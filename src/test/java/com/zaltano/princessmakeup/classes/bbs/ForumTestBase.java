package com.zaltano.princessmakeup.classes.bbs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/**
 * What the forum tests share: the backend stand-in, a signed-in user (1, 小雅), and waiting for the
 * answers of requests that run on real threads.
 */
abstract class ForumTestBase {

	/**
	 * One server per test class, started before its first test and stopped after its last.
	 */
	static BackendServer server;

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
		// apiUrl is static and must point at this server before any activity is built, or requests
		// go elsewhere.
		ApiBase.apiUrl = server.apiUrl();
		// User 1 is 小雅, the owner of thread 9001 in the other tests.
		UserPrefs.getInstance().putString("session_id", "1");
	}

	/**
	 * The requests run on real threads and some loads start after a delay: let the main looper's
	 * clock run with real time until the answers are shown.
	 */
	static void waitFor(BooleanSupplier shown) throws InterruptedException {
		// At most 100 rounds of 50 ms, about 5 s in all. The sleep lets request threads run, and
		// idleFor moves the looper clock by the same 50 ms so delayed loads start.
		for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// A condition still false after the last round fails the test here.
		assertTrue(shown.getAsBoolean());
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume; the idle then runs whatever
		// those steps posted.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Opens the screen the activity started last, from the Intent it built. */
	static <T extends Activity> T openNext(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// The message shows the Intent found, or "null" when nothing was started.
		assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(type.getName()));
		return open(type, next);
	}

	/** Rows of a list, headers and footers left out. */
	static int rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// A missing adapter counts as 0 rows. For example, 23 items with one header and one footer
		// gives 21.
		return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A record of the stand-in's store, as it is now. */
	static JSONObject find(String collection, String key, String value) {
		// Returns the first match; an absent record fails the test instead of returning null.
		JSONArray all = server.store().optJSONArray(collection);
		for (int i = 0; i < all.length(); i++) {
			if (all.optJSONObject(i).optString(key).equals(value)) {
				return all.optJSONObject(i);
			}
		}
		throw new AssertionError("no " + key + " " + value + " in " + collection);
	}
}
