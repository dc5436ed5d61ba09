/*
 * Checks the user centre tab of the home screen against a stub backend server, whose banner list
 * is emptied before each test. The signed-in test stores profile preferences, saves one mask alarm
 * and opens the home screen on the user centre tab. It checks the name, the age and skin line, the
 * alarm grid and the settings buttons. It then taps each menu row held in the fragment's static
 * menuItems and matches the started screen against a table keyed by the row's type. Rows with an
 * act_id must first have their click recorded in the server's store. The signed-out test only
 * checks that the login is offered.
 */
package com.zaltano.princessmakeup.classes.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.ActivityModel;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.classes.HtmlActivity;
import com.zaltano.princessmakeup.classes.alarm.AlarmDetailSetActivity;
import com.zaltano.princessmakeup.classes.alarm.AlarmSettingActivity;
import com.zaltano.princessmakeup.classes.assist.SkinTestActivity;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.classes.credit.AttendActivity;
import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;
import com.zaltano.princessmakeup.classes.login.LoginActivity;
import com.zaltano.princessmakeup.classes.product.FavouriteActivity;
import com.zaltano.princessmakeup.classes.product.UserXindeThreadActivity;
import com.zaltano.princessmakeup.classes.user.fragment.UserCenterV4Fragment;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user centre tab: the signed-in user's name, her alarms, and the menu from the server, each
 * row opening its screen; signed out, it offers the login.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterV4FragmentTest {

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
		ApiBase.apiUrl = server.apiUrl();
		// The banner gallery scrolls itself through Gallery's fling, whose Scroller never ends
		// while Robolectric's clock stands still inside idle(); so this store has no banners.
		server.store().put("cartoon_banners", new JSONArray());
	}


	/** The home screen on the user centre tab, as a tab tap on another screen opens it. */
	private static FragmentHomeActivity openUserCentre() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class);
		// The data extra names the tab the home screen starts on.
		intent.putExtra("data", "tab_user_center");
		FragmentHomeActivity home = Robolectric.buildActivity(FragmentHomeActivity.class, intent).setup().get();
		// Draining the main looper runs the work posted during setup, so the tab's views are
		// filled before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	private static String text(FragmentHomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	private static Intent started(FragmentHomeActivity home) {
		// Each call removes the intent it returns from Robolectric's queue, so successive calls
		// see successive launches.
		return shadowOf(home).getNextStartedActivity();
	}

	/** The act ids of the news rows that user 1's clicks were reported for. */
	private static String clicked() {
		try {
			// Reads the clicked array of the first user in the store. optJSONArray gives null
			// until a click is reported, and String.valueOf turns that into "null", so a contains
			// check keeps waiting.
			return String.valueOf(server.store().getJSONArray("users").getJSONObject(0).optJSONArray("clicked"));
		} catch (Exception e) {
			// Checked JSON exceptions are rethrown unchecked, so clicked needs no throws clause
			// and fits inside a waitFor condition.
			throw new AssertionError(e);
		}
	}

	@Test
	public void signedInUserSeesHerCentreAndItsRowsOpenTheirScreens() throws Exception {
		// A user signed in earlier: the login stored her profile.
		UserPrefs.getInstance().putString("session_id", "1");
		UserPrefs.getInstance().putString("user_name", "小雅");
		UserPrefs.getInstance().putString("age", "24");
		// Skin code 2 and age 24 are expected to show below as one line, 油性肤质, 24岁.
		UserPrefs.getInstance().putString("skin", "2");
		AlarmScheduler mask = new AlarmScheduler();
		mask.loadDefaults("alarm_mask", true);
		CountDownLatch saved = new CountDownLatch(1);
		// saveAlarm reports through a callback, so the latch holds the test for up to five seconds
		// until the alarm is stored and before the screen reads it.
		AlarmDao.getInstance().saveAlarm(mask, entity -> saved.countDown());
		assertTrue(saved.await(5, TimeUnit.SECONDS));

		final FragmentHomeActivity home = openUserCentre();
		assertEquals("小雅", text(home, R.id.user_name));
		assertEquals("油性肤质, 24岁", text(home, R.id.user_age_skin));
		final ListView list = (ListView) home.findViewById(R.id.listview);
		// The menu comes from the server into the fragment's static menuItems; the loop below
		// depends on all nine rows having arrived.
		waitFor(() -> UserCenterV4Fragment.menuItems.size() == 9);

		// The alarm grid, the latest set alarm first: the mask alarm opens its detail screen, the
		// last cell the alarm list.
		final GridView grid = (GridView) home.findViewById(R.id.clock_gridview);
		// The grid's adapter is only checked after it is set, and it needs at least the saved
		// alarm plus the trailing cell.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
		assertEquals("面膜提醒", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.desc)).getText().toString());
		grid.performItemClick(null, 0, 0);
		Intent alarm = started(home);
		assertEquals(AlarmDetailSetActivity.class.getName(), alarm.getComponent().getClassName());
		assertEquals("alarm_mask", alarm.getStringExtra("alarm_type"));
		// The last cell is clicked on its own view rather than through performItemClick, and it
		// must open the alarm list.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
		assertEquals(AlarmSettingActivity.class.getName(), started(home).getComponent().getClassName());
		home.findViewById(R.id.add_clock_btn).performClick();
		assertEquals(AlarmSettingActivity.class.getName(), started(home).getComponent().getClassName());
		home.findViewById(R.id.user_set).performClick();
		assertEquals(UserInfoSetActivity.class.getName(), started(home).getComponent().getClassName());

		Map<String, Class> screens = new HashMap<String, Class>();
		screens.put("thread", UserXindeThreadActivity.class);
		screens.put("want", FavouriteActivity.class);
		screens.put("used", FavouriteActivity.class);
		screens.put("bbsnotice", NoticeManagerActivity.class);
		screens.put("friend", FansNoticeActivity.class);
		screens.put("atten", AttendActivity.class);
		screens.put("html", HtmlActivity.class);
		screens.put("skintest", SkinTestActivity.class);
		screens.put("bbsthread", BBSThreadDetailActivity.class);
		for (int i = 0; i < UserCenterV4Fragment.menuItems.size(); i++) {
			ActivityModel row = (ActivityModel) UserCenterV4Fragment.menuItems.get(i);
			String type = String.valueOf(row.getValue("type"));
			final String news = String.valueOf(row.getValue("act_id"));
			// Header views come before the menu rows, so row i sits at position
			// getHeaderViewsCount() + i.
			list.performItemClick(null, list.getHeaderViewsCount() + i, i);
			// A row with news reports its click, which the server counts as read.
			if (!news.isEmpty()) {
				// Rows with an empty act_id skip this wait; for the others, the act id must appear
				// quoted in the store's clicked array.
				waitFor(() -> clicked().contains("\"" + news + "\""));
			}
			Intent screen = started(home);
			// The type is the assertion message, so a failure names the row whose screen was
			// wrong; a type missing from the table throws NullPointerException at screens.get.
			assertEquals(type, screens.get(type).getName(), screen.getComponent().getClassName());
			if (type.equals("want")) {
				assertEquals("want", screen.getStringExtra("fav_type"));
			} else if (type.equals("html")) {
				assertEquals("http://www.beauty-app.example/activity", screen.getStringExtra("html_url"));
			} else if (type.equals("bbsthread")) {
				assertEquals(13562, screen.getIntExtra("tid", 0));
			}
		}
		// After the loop exactly two news rows, with act ids 1 and 2, have been reported, in that
		// order.
		assertEquals("[\"1\",\"2\"]", clicked());
	}

	@Test
	public void signedOutCentreOpensTheLogin() throws Exception {
		// This test stores no session id before opening the tab.
		FragmentHomeActivity home = openUserCentre();
		assertEquals("登录", text(home, R.id.login_status));
		home.findViewById(R.id.login_status).performClick();
		assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
		// Settings also lead to the login while signed out.
		home.findViewById(R.id.user_set).performClick();
		assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
	}
}
