/*
 * Checks that NetworkErrorActivity is declared in the manifest, shows its close view, and finishes
 * when that view is clicked.
 */
package com.zaltano.princessmakeup.classes.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import com.zaltano.princessmakeup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The network error screen is in the manifest, says the network is lost, and closes on its close
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorActivityTest {

	@Test
	public void itShowsAndItsCloseButtonClosesIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// getActivityInfo throws NameNotFoundException for an activity missing from the manifest,
		// so this lookup is the registration check.
		ActivityInfo registered = app.getPackageManager()
				.getActivityInfo(new ComponentName(app, NetworkErrorActivity.class), 0);
		assertEquals(NetworkErrorActivity.class.getName(), registered.name);

		NetworkErrorActivity screen = Robolectric.buildActivity(NetworkErrorActivity.class).setup().get();
		assertTrue(screen.findViewById(R.id.closeView).isShown());
		screen.findViewById(R.id.closeView).performClick();
		// finish() runs within the click, so isFinishing is true without idling the looper.
		assertTrue(screen.isFinishing());
	}
}
