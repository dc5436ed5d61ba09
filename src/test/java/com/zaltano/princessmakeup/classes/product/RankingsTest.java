/*
 * Checks LatestCommentActivity and TopActivity against a class-wide BackendServer, reading rows as
 * ReviewModel values from the lists' adapters. column skips header and footer views so that only
 * data rows are compared. page reaches into the pager adapter's views list to get each tab's
 * ListView. CategoryCache is cleared before and after every test because it persists beyond a
 * single test. The latest-comments test adds an entry to the server's store and removes it at the
 * end, so the shared store keeps its seed for later tests.
 */
package com.zaltano.princessmakeup.classes.product;

import static com.zaltano.princessmakeup.classes.product.CatalogueTest.open;
import static com.zaltano.princessmakeup.classes.product.CatalogueTest.text;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.cache.CategoryCache;
import com.zaltano.princessmakeup.classes.common.views.ViewListPagerAdapter;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The latest reviews across all products, and the top lists of the six main categories.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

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
		// The static API base URL is reset so every request reaches this class's server.
		ApiBase.apiUrl = server.apiUrl();
		CatalogueTest.onNetwork();
	}

	/** The category cache outlives a test. */
	@Before
	@After
	public void clearCategories() {
		CategoryCache.getInstance().clear();
	}

	/** What a list shows under one field of its rows, in order. */
	private static List<String> column(ListView list, String field) {
		ListAdapter adapter = list.getAdapter();
		List<String> values = new ArrayList<String>();
		// Runs from the header count up to the count minus footers; with 1 header, 8 rows and 1
		// footer the count is 10 and i runs from 1 to 8.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			values.add((String) ((ReviewModel) adapter.getItem(i)).getValue(field));
		}
		return values;
	}

	private static ListView page(ViewPager pages, int index) {
		// The pager adapter keeps every page's view in views, indexed by tab, and each page holds
		// its own list_view.
		View page = (View) ((ViewListPagerAdapter) pages.getAdapter()).views.get(index);
		return (ListView) page.findViewById(R.id.list_view);
	}

	@Test
	public void latestReviewsComeNewestFirstAndOpenTheirProduct() throws Exception {
		LatestCommentActivity latest = open(LatestCommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), LatestCommentActivity.class));
		final ListView list = (ListView) latest.findViewById(R.id.list);
		// Eight entries across all products are expected from the store.
		waitFor(() -> column(list, "message").size() == 8);
		assertEquals("遮瑕力一般。", column(list, "message").get(0));
		assertEquals("青禾轻薄粉底液", column(list, "product_name").get(0));

		// The header count plus 1 is the second data row, which belongs to product 105.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		Intent next = shadowOf(latest).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(105, next.getIntExtra("product_id", 0));

		// The title bar's right button reloads the list: a review written meanwhile comes first.
		JSONArray reviews = server.store().getJSONArray("reviews");
		// Newest first puts this entry at the top once the list reloads.
		reviews.put(new JSONObject().put("product_id", "101").put("user_id", "3").put("star", "4")
				.put("message", "刚写的点评。").put("time", "2030-01-01 09:00"));
		View reload = latest.findViewById(R.id.title_bar_right);
		// The reload button must be visible before it can be tapped.
		assertEquals(View.VISIBLE, reload.getVisibility());
		reload.performClick();
		waitFor(() -> column(list, "message").get(0).equals("刚写的点评。"));
		// Removes the added entry so the shared store is back to its seed for later tests.
		reviews.remove(reviews.length() - 1);
	}

	@Test
	public void topListsRankEachMainCategoryByRating() throws Exception {
		// The screen has six tabs, one for each of the seed's six main categories.
		final TopActivity top = open(TopActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopActivity.class));
		final ViewPager pages = (ViewPager) top.findViewById(R.id.vpage);
		waitFor(() -> pages.getAdapter() != null);
		// Reads the first and last tab labels.
		assertEquals("护肤", text(top.findViewById(R.id.tv_tab_1), R.id.tv_tab_1));
		assertEquals("工具", text(top.findViewById(R.id.tv_tab_6), R.id.tv_tab_6));
		final ListView skincare = page(pages, 0);
		// The first tab lists four products, the highest-rated first.
		waitFor(() -> column(skincare, "product_name").size() == 4);
		assertEquals("雪芙清透控油精华", column(skincare, "product_name").get(0));

		// The 彩妆 tab loads its own list.
		top.findViewById(R.id.tv_tab_2).performClick();
		// Idling the main looper lets the tab click switch the page before its list is read.
		shadowOf(Looper.getMainLooper()).idle();
		final ListView makeup = page(pages, 1);
		waitFor(() -> column(makeup, "product_name").size() == 2);
		assertEquals("[安朵丝绒口红, 青禾轻薄粉底液]", column(makeup, "product_name").toString());

		// So does the last one.
		top.findViewById(R.id.tv_tab_6).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Index 5 is the sixth and last tab.
		final ListView tools = page(pages, 5);
		waitFor(() -> column(tools, "product_name").toString().equals("[雪芙化妆刷套装]"));
	}
}
