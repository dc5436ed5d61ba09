/*
 * Walks the product catalogue screens against a BackendServer started once per class; before each
 * test, ApiBase.apiUrl is pointed at it and a connected Wi-Fi network is faked. Each test opens an
 * index activity, replays the Intent it starts into the matching list activity, drives the list's
 * drop-down tabs, and waits until the product names shown match. Several tests first open a screen
 * at an unreachable address to check that the title-bar spinner hides on failure, then restore the
 * server address. Helpers build activities, read product names past header and footer rows, and
 * read TextView text.
 */
package com.zaltano.princessmakeup.classes.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.cache.BrandCache;
import com.zaltano.princessmakeup.classes.common.views.MultiDropDownList;
import com.zaltano.princessmakeup.classes.common.views.MutiDropDownDoubleList;
import com.zaltano.princessmakeup.helpers.CacheCleaner;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The catalogue as a user walks it: category, brand and efficacy indexes lead to product lists that
 * the drop-down tabs filter and sort.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

	/**
	 * Shared by all tests in the class; it runs from the first test to the last.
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
	public void pointAtServer() {
		// Resetting here keeps a test that changed apiUrl, and failed before restoring it, from
		// affecting the next test.
		ApiBase.apiUrl = server.apiUrl();
		onNetwork();
	}

	/** HttpUtil.isNetworkAvailable reads the active network's type name. */
	static void onNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi NetworkInfo; its type name is written by reflection so that
		// getTypeName returns "WIFI".
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		// Becomes the active network for the rest of the test.
		shadowOf(cm).setActiveNetworkInfo(wifi);
	}


	/**
	 * setup takes the activity through create, start and resume. The idle then runs tasks posted
	 * to the main looper during setup before the activity is returned.
	 */
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The product names a product list shows, in order. */
	static List<String> names(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.list_view);
		ListAdapter adapter = list.getAdapter();
		List<String> names = new ArrayList<String>();
		// Skips header and footer rows. For example, one header, three products and one footer
		// give a count of 5, so i runs from 1 to 3. Items must be ReviewModel with a String
		// product_name, or the casts throw.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			names.add((String) ((ReviewModel) adapter.getItem(i)).getValue("product_name"));
		}
		return names;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void categoryLeadsToItsProductsSortedAndFilteredByTheTabs() throws Exception {
		// With the server unreachable, the title-bar spinner still goes when the catalog load fails.
		ApiBase.apiUrl = "http://127.0.0.1:1/proandroidunion";
		final CategoryActivity offline = open(CategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
		final View spinner = offline.findViewById(R.id.title_bar).findViewById(R.id.title_bar_loading);
		waitFor(() -> spinner.getVisibility() == View.GONE);
		ApiBase.apiUrl = server.apiUrl();

		final CategoryActivity categories = open(CategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
		final ExpandableListView groups = (ExpandableListView) categories.findViewById(R.id.exlistview_category);
		// The adapter is null until the catalogue loads, so the null check guards the group count.
		waitFor(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 6);
		View skincare = groups.getExpandableListAdapter().getGroupView(0, false, null, groups);
		assertEquals("护肤", ((TextView) skincare.findViewById(R.id.child_title)).getText().toString());
		// A group view shows its name and product total.
		assertEquals("共4款产品", ((TextView) skincare.findViewById(R.id.child_subtitle)).getText().toString());

		// Opening 护肤 and tapping 面霜 opens that category's product list.
		groups.performItemClick(skincare, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(groups.isGroupExpanded(0));
		// Child (0,0) is 面霜, and its click carries that name as the next screen's title extra.
		groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups).performClick();
		Intent next = shadowOf(categories).getNextStartedActivity();
		assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("面霜", next.getStringExtra("title"));

		final ProductListActivity list = open(ProductListActivity.class, next);
		waitFor(() -> names(list).size() == 2);
		assertEquals("[青禾水润面霜, 露柔清爽保湿霜]", names(list).toString());

		// Sorted by review count (点评): the cream with three reviews comes first.
		MultiDropDownList tabs = (MultiDropDownList) list.findViewById(R.id.dropdown_list);
		tabs.getSortTab().performClick();
		ListView options = (ListView) tabs.findViewById(R.id.main_drop_down_list);
		// Position 2 in the sort options is 点评; the tab then shows the chosen label.
		options.performItemClick(null, 2, 2);
		waitFor(() -> names(list).toString().equals("[露柔清爽保湿霜, 青禾水润面霜]"));
		assertEquals("点评", text(tabs.getSortTab(), R.id.item_tag_display_text));

		// The brand tab offers the brands of this category by letter; 青禾 leaves one cream.
		tabs.getFilterTab().performClick();
		ListView letters = (ListView) tabs.findViewById(R.id.primary_list);
		ListView brands = (ListView) tabs.findViewById(R.id.sub_list);
		// Three letter groups; position 2 holds one brand, 青禾.
		assertEquals(3, letters.getAdapter().getCount());
		letters.performItemClick(null, 2, 2);
		assertEquals(1, brands.getAdapter().getCount());
		brands.performItemClick(null, 0, 0);
		waitFor(() -> names(list).toString().equals("[青禾水润面霜]"));

		// Back to every brand, then the price tab: 100-200元 leaves the other cream.
		tabs.getFilterTab().performClick();
		// The first letter and first brand restore all brands, which the wait confirms by the two
		// rows coming back.
		letters.performItemClick(null, 0, 0);
		brands.performItemClick(null, 0, 0);
		waitFor(() -> names(list).size() == 2);
		tabs.getPriceTab().performClick();
		// The same options list serves the price tab; position 2 is 100-200元.
		options.performItemClick(null, 2, 2);
		waitFor(() -> names(list).toString().equals("[露柔清爽保湿霜]"));

		// A tap on the product opens its page.
		((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
		next = shadowOf(list).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(101, next.getIntExtra("product_id", 0));
	}

	@Test
	public void brandIndexLeadsToTheBrandsProductsFilteredByCategory() throws Exception {
		// With no brands loaded and the server unreachable, the title-bar spinner still goes.
		BrandCache.getInstance().clear();
		ApiBase.apiUrl = "http://127.0.0.1:1/proandroidunion";
		final BrandMultiIndexActivity offline = open(BrandMultiIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrandMultiIndexActivity.class));
		final View spinner = offline.findViewById(R.id.title_bar).findViewById(R.id.title_bar_loading);
		waitFor(() -> spinner.getVisibility() == View.GONE);
		ApiBase.apiUrl = server.apiUrl();

		final BrandMultiIndexActivity index = open(BrandMultiIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrandMultiIndexActivity.class));
		final ListView brands = (ListView) index.findViewById(R.id.brand_index_list);
		// Counts exclude headers: four brands.
		waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() - brands.getHeaderViewsCount() == 4);
		View first = brands.getAdapter().getView(brands.getHeaderViewsCount(), null, brands);
		// A row shows its index key with the brand's Chinese name: a letter here, a country after
		// switching tabs.
		assertEquals("A 安朵", text(first, R.id.item_title) + " " + text(first, R.id.brand_chname));
		// The 地区 tab groups the same brands by country.
		index.findViewById(R.id.brand_index_normal).performClick();
		first = brands.getAdapter().getView(brands.getHeaderViewsCount(), null, brands);
		assertEquals("中国 青禾", text(first, R.id.item_title) + " " + text(first, R.id.brand_chname));

		// Typing in the search box narrows the list; the row left opens that brand's products.
		((TextView) index.findViewById(R.id.et_search)).setText("qing");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, brands.getAdapter().getCount() - brands.getHeaderViewsCount());
		// Position equal to the header count is the first data row; its Intent carries "Chinese
		// English" as the title.
		brands.performItemClick(null, brands.getHeaderViewsCount(), 0);
		Intent next = shadowOf(index).getNextStartedActivity();
		assertEquals(BrandListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("青禾 Qinghe", next.getStringExtra("title"));

		final BrandListActivity list = open(BrandListActivity.class, next);
		waitFor(() -> names(list).toString().equals("[青禾轻薄粉底液, 青禾水润面霜]"));
		MultiDropDownList tabs = (MultiDropDownList) list.findViewById(R.id.dropdown_list);
		tabs.getFilterTab().performClick();
		ListView groups = (ListView) tabs.findViewById(R.id.primary_list);
		ListView cats = (ListView) tabs.findViewById(R.id.sub_list);
		// Two category groups for this brand; the first entry of the sub list leaves only the
		// cream.
		assertEquals(2, groups.getAdapter().getCount());
		cats.performItemClick(null, 0, 0);
		waitFor(() -> names(list).toString().equals("[青禾水润面霜]"));
	}

	@Test
	public void efficacyIndexLeadsToItsProductsFilteredByCategory() throws Exception {
		final GongxiaoActivity index = open(GongxiaoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GongxiaoActivity.class));
		final ListView tags = (ListView) index.findViewById(R.id.list);
		// Three efficacy tags; the first is 保湿, which becomes the list's title extra.
		waitFor(() -> tags.getAdapter().getCount() == 3);
		tags.performItemClick(null, 0, 0);
		Intent next = shadowOf(index).getNextStartedActivity();
		assertEquals(GongxiaoListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("保湿", next.getStringExtra("title"));

		final GongxiaoListActivity list = open(GongxiaoListActivity.class, next);
		waitFor(() -> names(list).toString().equals("[露柔奢润精华, 青禾水润面霜, 露柔清爽保湿霜]"));
		MultiDropDownList tabs = (MultiDropDownList) list.findViewById(R.id.dropdown_list);
		tabs.getFilterTab().performClick();
		ListView groups = (ListView) tabs.findViewById(R.id.primary_list);
		ListView cats = (ListView) tabs.findViewById(R.id.sub_list);
		// One category group with two entries; entry 1 leaves only the essence.
		assertEquals(1, groups.getAdapter().getCount());
		assertEquals(2, cats.getAdapter().getCount());
		cats.performItemClick(null, 1, 1);
		waitFor(() -> names(list).toString().equals("[露柔奢润精华]"));
	}

	@Test
	public void priceIndexLeadsToItsProductsFilteredByBrandAndCategory() throws Exception {
		final PriceActivity index = open(PriceActivity.class, new Intent(RuntimeEnvironment.getApplication(), PriceActivity.class));
		// price_point3 starts the price list with 3 as an int extra.
		index.findViewById(R.id.price_point3).performClick();
		Intent next = shadowOf(index).getNextStartedActivity();
		assertEquals(PriceListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("price", 0));

		final PriceListActivity list = open(PriceListActivity.class, next);
		waitFor(() -> names(list).toString().equals("[安朵丝绒口红, 雪芙清透控油精华]"));
		// Both tabs share one pair of primary and sub lists, so they are fetched once and reused.
		MutiDropDownDoubleList tabs = (MutiDropDownDoubleList) list.findViewById(R.id.double_dropdown_list);
		ListView groups = (ListView) tabs.findViewById(R.id.primary_list);
		ListView items = (ListView) tabs.findViewById(R.id.sub_list);
		// 品牌: letter S, 雪芙.
		tabs.getBrandTab().performClick();
		assertEquals(3, groups.getAdapter().getCount());
		// Letter group 2 is S, and its first brand is 雪芙.
		groups.performItemClick(null, 2, 2);
		items.performItemClick(null, 0, 0);
		waitFor(() -> names(list).toString().equals("[雪芙清透控油精华]"));
		// Back to all brands, then 分类: 彩妆 > 口红.
		tabs.getBrandTab().performClick();
		// The first group and item restore all brands, shown by two rows returning.
		groups.performItemClick(null, 0, 0);
		items.performItemClick(null, 0, 0);
		waitFor(() -> names(list).size() == 2);
		tabs.getCategoryTab().performClick();
		assertEquals(2, groups.getAdapter().getCount());
		// Category group 1 is 彩妆, and its first item is 口红.
		groups.performItemClick(null, 1, 1);
		items.performItemClick(null, 0, 0);
		waitFor(() -> names(list).toString().equals("[安朵丝绒口红]"));
	}

	@Test
	public void categoriesLoadAgainAfterTheCacheIsCleared() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
		final ExpandableListView first = (ExpandableListView) open(CategoryActivity.class, intent).findViewById(R.id.exlistview_category);
		waitFor(() -> first.getExpandableListAdapter() != null);
		// After every cache is cleared, reopening with the same Intent must fetch the six groups
		// again.
		CacheCleaner.clearAllCaches();

		final ExpandableListView again = (ExpandableListView) open(CategoryActivity.class, intent).findViewById(R.id.exlistview_category);
		waitFor(() -> again.getExpandableListAdapter() != null && again.getExpandableListAdapter().getGroupCount() == 6);
	}
}
