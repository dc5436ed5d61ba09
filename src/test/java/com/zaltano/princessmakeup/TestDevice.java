package com.zaltano.princessmakeup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.image.ImageLoader;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a device does between a test's steps. Robolectric's clock stands still while idle() runs
 * the main looper, so an animation that posts itself again until its time is up (the banner
 * gallery's scroll) never ends there; here each message takes a millisecond of the clock, as it
 * takes time on a device.
 */
public final class TestDevice {

	private TestDevice() {
	}

	/**
	 * Runs the main looper for the given time: every message due within it, in order, the clock
	 * moving on a millisecond per message.
	 */
	public static void run(long millis) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + millis;
		// A next time of 0 means no task is queued; tasks due after end stay queued.
		for (long next = looper.getNextScheduledTaskTime().toMillis(); next > 0 && next <= end;
				next = looper.getNextScheduledTaskTime().toMillis()) {
			// The clock never goes back: a task already due runs at once without moving the clock.
			if (next > SystemClock.uptimeMillis()) {
				ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()));
			}
			looper.runOneTask();
			// The extra millisecond lets an animation that posts itself again reach its end time
			// instead of looping at one instant.
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
		// The clock always ends at least millis later, even when no task ran.
		if (SystemClock.uptimeMillis() < end) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
		}
	}

	/**
	 * Requests run on the app's worker threads: lets them work and runs the main looper until
	 * shown holds, for at most five seconds.
	 */
	public static void waitFor(BooleanSupplier shown) throws InterruptedException {
		// 250 rounds of 20 ms is five seconds; the sleep gives worker threads time, and run
		// delivers what they posted to the main looper.
		for (int i = 0; i < 250 && !shown.getAsBoolean(); i++) {
			Thread.sleep(20);
			run(20);
		}
		// Fails the test if the condition is still false after the last round.
		assertTrue(shown.getAsBoolean());
	}

	/**
	 * Robolectric gives each test a new application but keeps the classes' static state: the
	 * image loader is set up again for this application, as in a new process.
	 */
	public static void restartImageLoader() {
		// destroy drops the configuration made for the earlier application, so init configures the
		// loader anew.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
		ImageLoader.init();
	}

	/**
	 * A connected Wi-Fi network, with the type name a device reports (Robolectric's default
	 * network has none).
	 */
	public static void connectNetwork() {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// NetworkInfo has no public setter for its type name, so the field is set by reflection.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(wifi);
	}

	/** Opens a chooser, scrolls its list to the value and taps the title to take it. */
	public static void choose(Activity screen, int field, int chooser, String value) {
		screen.findViewById(field).performClick();
		ListView list = (ListView) screen.findViewById(chooser).findViewById(R.id.area_list);
		// Blank rows lead the list; the item taken is the one at the first visible position.
		int blanks = 0;
		// Stops at the first row whose ITEM is not empty; the search for value starts there.
		while ("".equals(((Map) list.getAdapter().getItem(blanks)).get("ITEM"))) {
			blanks++;
		}
		for (int row = blanks; row < list.getAdapter().getCount(); row++) {
			if (value.equals(((Map) list.getAdapter().getItem(row)).get("ITEM"))) {
				// Every matching row is selected in turn, so when value appears twice the last row
				// wins.
				list.setSelection(row - blanks);
			}
		}
		// Lets the list lay out at its new position before the title is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(chooser).findViewById(R.id.horizontal_title).performClick();
	}
}
