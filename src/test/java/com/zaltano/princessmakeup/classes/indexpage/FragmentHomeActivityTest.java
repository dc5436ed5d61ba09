package com.zaltano.princessmakeup.classes.indexpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.widget.GridView;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.classes.StartActivity;
import com.zaltano.princessmakeup.classes.bbs.fragment.BBSHomeFragment;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.time.Duration;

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
 * The launcher screen opens the home screen on its home tab, and a tap on a bottom tab swaps the
 * tab's content in place.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeActivityTest {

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
		server.store().put("banners", new JSONArray());
	}

	private static FragmentHomeActivity openHome(Intent intent) {
		FragmentHomeActivity home = Robolectric.buildActivity(FragmentHomeActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	@Test
	public void launcherOpensTheHomeTab() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(FragmentHomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("tab_home", next.getStringExtra("data"));
		assertTrue(start.isFinishing());

		FragmentHomeActivity home = openHome(next);
		assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab_home") instanceof HomeFragment);
		assertTrue(home.findViewById(R.id.tab_home).isSelected());
		// Six ways into the catalogue, and the four guide rows under the list header.
		assertEquals(6, ((GridView) home.findViewById(R.id.category_container)).getAdapter().getCount());
		ListView guide = (ListView) home.findViewById(R.id.product_list);
		assertEquals(4, guide.getAdapter().getCount() - guide.getHeaderViewsCount());
	}

	@Test
	public void tappingTheForumTabSwitchesInPlace() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class);
		intent.putExtra("data", "tab_home");
		FragmentHomeActivity home = openHome(intent);

		home.findViewById(R.id.tab_bbs).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		FragmentManager fragments = home.getSupportFragmentManager();
		assertTrue(fragments.findFragmentByTag("tab_bbs") instanceof BBSHomeFragment);
		assertNull(fragments.findFragmentByTag("tab_home"));
		assertTrue(home.findViewById(R.id.tab_bbs).isSelected());
		assertFalse(home.findViewById(R.id.tab_home).isSelected());
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
