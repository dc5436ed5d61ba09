/*
 * Opens user 2's home page against a test server that is started once for the class. It checks the
 * profile labels, the row counts of the want and used tabs, the index tab's single row, and the
 * Intent that the fans tab starts. Row counts read the adapter wrapped inside the ListView's
 * header adapter, so header rows are never counted.
 */
package com.zaltano.princessmakeup.classes.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.classes.user.FansListActivity;
import com.zaltano.princessmakeup.stubserver.BackendServer;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Someone's home page as a visitor sees it: the profile from the server, the tabs that load that
 * user's lists, and the fans count that opens the fans list.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {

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
	public void pointAtServer() {
		ApiBase.apiUrl = server.apiUrl();
	}


	/**
	 * Assumes the list's adapter is a HeaderViewListAdapter; a wrapped adapter that is still null
	 * counts as 0 rows.
	 */
	private static int rows(UserHomeActivity home) {
		ListAdapter adapter = home.getListView().getAdapter();
		ListAdapter rows = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		return rows == null ? 0 : rows.getCount();
	}

	@Test
	public void visitorSeesTheProfileAndTheListsOfItsTabs() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class);
		// The user id goes in as a String extra.
		intent.putExtra("user_id", "2");
		final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();

		final TextView name = (TextView) home.findViewById(R.id.userName);
		waitFor(() -> name.getText().toString().equals("米粒"));
		assertEquals("混合性肤质, 29岁", ((TextView) home.findViewById(R.id.userInfo)).getText().toString());
		assertEquals("彩妆达人", ((TextView) home.findViewById(R.id.vipLabel)).getText().toString());
		assertEquals("1", ((TextView) home.findViewById(R.id.followLabel)).getText().toString());

		// User 2 wants one product and has used two.
		home.findViewById(R.id.tab_wantlist).performClick();
		// Each tab loads its list asynchronously, so the count is polled: 1 wanted product, then 2
		// used ones.
		waitFor(() -> rows(home) == 1);
		assertTrue(home.findViewById(R.id.tab_wantlist).isSelected());
		home.findViewById(R.id.tab_usedlist).performClick();
		waitFor(() -> rows(home) == 2);

		// The index tab shows one row: the block of comment and favourite lists.
		home.findViewById(R.id.tab_home).performClick();
		// Only queued main-thread work is run here, not a wait, so the single row must exist once
		// that work is done.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rows(home));
		// commentList is found in the activity's views only once the index block row has been
		// inflated.
		assertNotNull(home.findViewById(R.id.commentList));

		home.findViewById(R.id.tab_fans).performClick();
		// The fans tab starts a separate screen instead of loading a list; its extras choose the
		// list type and title.
		Intent fans = shadowOf(home).getNextStartedActivity();
		assertEquals(FansListActivity.class.getName(), fans.getComponent().getClassName());
		assertEquals("fanslist", fans.getStringExtra("fans_type"));
		assertEquals("Ta的粉丝", fans.getStringExtra("title"));
	}
}
