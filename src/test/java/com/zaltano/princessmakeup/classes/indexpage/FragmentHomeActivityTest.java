/*
 * Drives StartActivity and FragmentHomeActivity under Robolectric against one BackendServer that
 * the class starts before its first test and stops after its last. Each test first points
 * ApiBase.apiUrl at that server. It then moves the simulated clock with TestDevice.run, or polls
 * with TestDevice.waitFor, so the delayed splash, tab and dialog work can run. passSplash and
 * openHome chain a launch: the splash activity hands over an intent, and openHome feeds it to a
 * new FragmentHomeActivity. The static server and the app's preferences are shared across tests,
 * so later opens see what earlier opens stored.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.TestDevice;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.classes.StartActivity;
import com.zaltano.princessmakeup.classes.bbs.fragment.BBSHomeFragment;
import com.zaltano.princessmakeup.classes.user.fragment.UserCenterV4Fragment;
import com.zaltano.princessmakeup.storage.prefs.FriendlyPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher screen opens the home screen on its home tab (or the tab it is asked for), the
 * guide shows on a version's first start, the bottom tabs swap the content in place, and back
 * asks before leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeActivityTest {

	/**
	 * Shared by every test in the class; set in startServer and stopped in stopServer.
	 */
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
	public void pointAtServer() throws Exception {
		// ApiBase.apiUrl is static, so it is set again before each test; every request then goes
		// to this class's server, whatever another test class left there.
		ApiBase.apiUrl = server.apiUrl();
	}

	/** Starts StartActivity from the intent and returns the intent it opens once the splash is over. */
	private static Intent passSplash(Intent launch) {
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		// 500 ms of simulated time is enough for the splash to hand over;
		// launcherOpensTheHomeTabAfterTheSplash shows nothing started at 400 ms and the next
		// screen started by 500 ms.
		TestDevice.run(500);
		assertTrue(start.isFinishing());
		// getNextStartedActivity removes the recorded intent, so a second call on the same shadow
		// returns null.
		return shadowOf(start).getNextStartedActivity();
	}

	private static FragmentHomeActivity openHome(Intent intent) {
		FragmentHomeActivity home = Robolectric.buildActivity(FragmentHomeActivity.class, intent).setup().get();
		// Lets the activity's posted work from the first 100 ms run, such as attaching the tab
		// fragment, before callers query its views.
		TestDevice.run(100);
		return home;
	}

	private static Intent homeIntent() {
		// "data" carries the tag of the tab to show; "tab_home" is also the tag the home fragment
		// is later found by.
		return new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class).putExtra("data", "tab_home");
	}

	@Test
	public void launcherOpensTheHomeTabAfterTheSplash() {
		Application app = RuntimeEnvironment.getApplication();
		// Resolving the manifest's launcher entry also checks that StartActivity is the entry
		// point.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		assertTrue(start.findViewById(R.id.splash_ll).isShown());
		// At 400 ms nothing has been started; after 100 ms more (500 ms in total) the home intent
		// is there, so the splash delay lies between the two.
		TestDevice.run(400);
		assertNull(shadowOf(start).getNextStartedActivity());
		TestDevice.run(100);
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(FragmentHomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("tab_home", next.getStringExtra("data"));
		assertTrue(start.isFinishing());

		FragmentHomeActivity home = openHome(next);
		// The fragment is looked up by the same tag that the splash put in the intent.
		assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab_home") instanceof HomeFragment);
		assertTrue(home.findViewById(R.id.tab_home).isSelected());
		// Six ways into the catalogue, and the four guide rows under the list header.
		assertEquals(6, ((GridView) home.findViewById(R.id.category_container)).getAdapter().getCount());
		ListView guide = (ListView) home.findViewById(R.id.product_list);
		// The adapter count includes header views, so they are subtracted to leave only data rows;
		// with one header and five items, 5 - 1 = 4.
		assertEquals(4, guide.getAdapter().getCount() - guide.getHeaderViewsCount());
	}

	@Test
	public void theGuideShowsOnTheFirstStartOfAVersionOnly() throws Exception {
		// No guide flag is stored yet for this version, so the guide overlay is showing.
		View guide = openHome(homeIntent()).findViewById(R.id.guideViewPager);
		assertTrue(guide.isShown());
		ViewPager pages = (ViewPager) guide.findViewById(R.id.viewpager);
		// Five pictures, then an empty page that closes the guide when swiped to.
		assertEquals(6, pages.getAdapter().getCount());
		// Index 4 is the fifth picture, the last before the closing page.
		pages.setCurrentItem(4);
		TestDevice.run(100);
		// ViewPager child order need not match page order, so every child with a click listener is
		// clicked instead of one picked by index.
		for (int i = 0; i < pages.getChildCount(); i++) {
			if (pages.getChildAt(i).hasOnClickListeners()) {
				pages.getChildAt(i).performClick();
			}
		}
		assertFalse(guide.isShown());
		// The first start is due the weekly cache clear, which keeps the guide's flag.
		TestDevice.waitFor(() -> !FriendlyPrefs.getInstance().isOlderThan("LAST_CLEAR_CACHE_TIME", 604800000L));

		// The wait above returns once LAST_CLEAR_CACHE_TIME is newer than 604800000 ms (7 × 24 ×
		// 3600 × 1000, one week), that is after the clear has recorded its time; only then does a
		// second open check that the guide stays hidden.
		assertFalse(openHome(homeIntent()).findViewById(R.id.guideViewPager).isShown());
	}

	@Test
	public void theTabsSwapTheContentInPlace() {
		Intent launch = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
		// Starting StartActivity with a tab tag checks that the splash passes the requested tag on
		// to the home screen.
		launch.putExtra("data", "tab_user_center");
		FragmentHomeActivity home = openHome(passSplash(launch));
		FragmentManager fragments = home.getSupportFragmentManager();
		// findFragmentById on the container gives whatever fragment currently fills it, whatever
		// its tag.
		assertTrue(fragments.findFragmentById(R.id.fragment_container) instanceof UserCenterV4Fragment);
		assertTrue(home.findViewById(R.id.tab_user_center).isSelected());

		home.findViewById(R.id.tab_bbs).performClick();
		TestDevice.run(100);
		assertTrue(fragments.findFragmentById(R.id.fragment_container) instanceof BBSHomeFragment);
		// The previous tab's fragment is removed, not only hidden, so its tag no longer resolves.
		assertNull(fragments.findFragmentByTag("tab_user_center"));
		assertTrue(home.findViewById(R.id.tab_bbs).isSelected());
		assertFalse(home.findViewById(R.id.tab_user_center).isSelected());

		home.findViewById(R.id.tab_home).performClick();
		TestDevice.run(100);
		assertTrue(fragments.findFragmentById(R.id.fragment_container) instanceof HomeFragment);
		assertTrue(home.findViewById(R.id.tab_home).isSelected());
		// Tab switches stay inside this activity and start no new activity.
		assertNull(shadowOf(home).getNextStartedActivity());

		// A tag no tab has leaves the content as it is.
		((TabFragment) fragments.findFragmentById(R.id.tab_fragment)).showTab("tab_unknown");
		TestDevice.run(100);
		// Both the container's fragment and the selected tab are checked, so an unknown tag must
		// change neither.
		assertTrue(fragments.findFragmentById(R.id.fragment_container) instanceof HomeFragment);
		assertTrue(home.findViewById(R.id.tab_home).isSelected());
	}

	@Test
	public void backAsksBeforeLeaving() {
		FragmentHomeActivity home = openHome(homeIntent());

		// The first back press shows a confirmation dialog instead of finishing.
		home.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.exit_message), shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestDevice.run(100);
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		// A second back press builds a new dialog, so the latest dialog is read again.
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The positive button finishes the activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestDevice.run(100);
		assertTrue(home.isFinishing());
	}
}
