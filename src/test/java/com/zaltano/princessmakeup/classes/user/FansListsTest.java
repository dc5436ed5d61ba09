package com.zaltano.princessmakeup.classes.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fans lists of a signed-in user: the new fans from the user centre, and a user's fans or
 * follows from her home page; a row opens that user's home page.
 */
@RunWith(RobolectricTestRunner.class)
public class FansListsTest {

	/**
	 * One server serves every test of the class; it starts before the first test and stops after
	 * the last.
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
	public void signIn() {
		// apiUrl is a static field, so it is pointed at this server before each screen is built.
		ApiBase.apiUrl = server.apiUrl();
		// A session id in the prefs is what makes the screens treat the user as signed in.
		UserPrefs.getInstance().putString("session_id", "1");
	}


	/** The names the list's rows show. */
	private static List<String> names(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.user_list);
		List<String> names = new ArrayList<String>();
		// The adapter's count includes footer views, which hold no user_name row, so they are left
		// out. Headers are not subtracted, so this assumes the list has none.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			// A null convertView makes the adapter build a fresh row for each index, so the names
			// come from its data, not from what is laid out on screen.
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.user_name)).getText().toString());
		}
		return names;
	}

	/** Taps a row and gives the user id of the home page it opens. */
	private static String open(Activity screen, int row) {
		ListView list = (ListView) screen.findViewById(R.id.user_list);
		list.performItemClick(null, row, row);
		// getNextStartedActivity takes the intent off the queue; a second call gives the next one
		// or null.
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
		return home.getStringExtra("user_id");
	}

	@Test
	public void newFansOpenTheirHomePages() throws Exception {
		// As the user centre's fans row opens it.
		Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), FansNoticeActivity.class);
		final FansNoticeActivity screen = Robolectric.buildActivity(FansNoticeActivity.class, intent).setup().get();
		// The list fills from a request off the main thread, so the rows are polled for before
		// they are read.
		waitFor(() -> names(screen).size() == 2);
		assertEquals("[阿宁, 米粒]", names(screen).toString());
		assertEquals("关注通知", ((TextView) screen.findViewById(R.id.title_bar_center_label)).getText().toString());
		// The first new fan, 阿宁, is user 4 in the server's store.
		assertEquals("4", open(screen, 0));
	}

	@Test
	public void aUsersFollowsOpenTheirHomePages() throws Exception {
		// As the follow count on user 2's home page opens it.
		Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), FansListActivity.class);
		intent.putExtra("user_id", "2");
		intent.putExtra("fans_type", "followlist");
		intent.putExtra("title", "Ta的关注");
		final FansListActivity screen = Robolectric.buildActivity(FansListActivity.class, intent).setup().get();
		waitFor(() -> names(screen).size() == 1);
		assertEquals("[小雅]", names(screen).toString());
		assertEquals("关注  1", ((TextView) screen.findViewById(R.id.empty_hint)).getText().toString());
		assertEquals("Ta的关注", ((TextView) screen.findViewById(R.id.title_bar_center_label)).getText().toString());
		assertEquals("1", open(screen, 0));
	}
}
