/*
 * Exercises the home tab fragment of FragmentHomeActivity against a BackendServer shared by the
 * class: banner loading and auto-scroll, taps that start other activities, the ad dialog, and the
 * weekly cache clear. freshStart resets state that outlives a test in one process: the static
 * BannerCache, the image loader, the network and the last-clear time. Each test therefore opens
 * the tab as a fresh start would. openHomeTab builds a new activity on every call, so one test can
 * model several starts in a row. Tests read the server's JSON store directly to compare what the
 * screen shows with what was served.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.TestDevice;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.cache.BannerCache;
import com.zaltano.princessmakeup.classes.HtmlActivity;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.classes.common.views.GuideGallery;
import com.zaltano.princessmakeup.classes.product.BrandListActivity;
import com.zaltano.princessmakeup.classes.product.CategoryActivity;
import com.zaltano.princessmakeup.classes.product.LatestCommentActivity;
import com.zaltano.princessmakeup.classes.product.SearchActivity;
import com.zaltano.princessmakeup.classes.product.TopActivity;
import com.zaltano.princessmakeup.classes.topic.SkillAndExpActivity;
import com.zaltano.princessmakeup.classes.topic.SkillAndExpListActivity;
import com.zaltano.princessmakeup.config.PrefsStore;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.storage.prefs.FriendlyPrefs;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;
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
 * The home tab: the banners from the stand-in and where they lead, the ways into the catalogue,
 * the guide rows, the search entry, the ad dialog, and the weekly cache clear it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

	/**
	 * Shared by all tests in the class; started in startServer and stopped in stopServer.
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
	public void freshStart() {
		// The static API base URL is reset so every request in this test reaches this class's
		// server.
		ApiBase.apiUrl = server.apiUrl();
		TestDevice.connectNetwork();
		// A new process has no banners in memory yet.
		BannerCache.banners.clear();
		TestDevice.restartImageLoader();
		// The weekly cache clear is not due, unless a test drops this time.
		FriendlyPrefs.getInstance().recordTime("LAST_CLEAR_CACHE_TIME");
	}

	/**
	 * Each call sets up a new FragmentHomeActivity, so repeated calls act as successive app
	 * starts; the fragment is found by the "tab_home" tag after 100 ms of simulated time.
	 */
	private static HomeFragment openHomeTab() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class);
		intent.putExtra("data", "tab_home");
		FragmentHomeActivity home = Robolectric.buildActivity(FragmentHomeActivity.class, intent).setup().get();
		TestDevice.run(100);
		return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("tab_home");
	}

	/**
	 * Takes the next started intent off the queue and gives its target class, or null when nothing
	 * was started.
	 */
	private static Class<?> opened(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : shadowOf(next).getIntentClass();
	}

	@Test
	public void theBannersComeFromTheStandInAndOpenWhatTheyName() throws Exception {
		HomeFragment home = openHomeTab();
		final GuideGallery gallery = home.bannerGallery.getGallery();
		// The expected count comes from the server's store, so the test follows its data.
		final int banners = server.store().getJSONArray("banners").length();
		// Drawn round: the last banner before the first, and the first after the last.
		TestDevice.waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == banners + 2);
		// The auto-scroll timing below is measured from this moment.
		long shown = SystemClock.uptimeMillis();
		TestDevice.waitFor(() -> ((ImageView) gallery.getSelectedView()).getDrawable() != null);
		// Kept for the next start.
		assertEquals(banners, IndexPrefs.getInstance().getJsonArray("BANNER").length());

		// The gallery moves on by one banner every five seconds.
		TestDevice.run(shown + 4900 - SystemClock.uptimeMillis());
		// At 4900 ms after that moment the selection is still position 1, the first real banner,
		// because position 0 holds the wrapped copy of the last one.
		assertEquals(1, gallery.getSelectedItemPosition());
		TestDevice.run(1000);
		// After 1000 ms more (5900 ms in total) it is at position 2, so the five-second step fell
		// in between.
		assertEquals(2, gallery.getSelectedItemPosition());

		Activity activity = home.getActivity();
		// Positions index the wrapped adapter, so position p is banner p - 1 in the store: 1 is
		// the first, 3 the third, 4 the fourth.
		gallery.performItemClick(gallery.getSelectedView(), 1, 0);
		Intent top = shadowOf(activity).getNextStartedActivity();
		assertEquals(TopActivity.class, shadowOf(top).getIntentClass());
		// top_rand_id picks the rankings tab to open on; 0 is the first tab.
		assertEquals(0, top.getIntExtra("top_rand_id", -1));
		// The rankings open on that tab.
		final ViewPager pages = (ViewPager) Robolectric.buildActivity(TopActivity.class, top).setup().get().findViewById(R.id.vpage);
		// TopActivity sets its pager adapter only after loading, so the test waits for it.
		TestDevice.waitFor(() -> pages.getAdapter() != null);
		assertEquals(0, pages.getCurrentItem());
		gallery.performItemClick(gallery.getSelectedView(), 3, 0);
		Intent brand = shadowOf(activity).getNextStartedActivity();
		assertEquals(BrandListActivity.class, shadowOf(brand).getIntentClass());
		// The brand banner passes its title on as the brand list's title.
		assertEquals("露柔 Lurou", brand.getStringExtra("title"));
		gallery.performItemClick(gallery.getSelectedView(), 4, 0);
		Intent thread = shadowOf(activity).getNextStartedActivity();
		assertEquals(BBSThreadDetailActivity.class, shadowOf(thread).getIntentClass());
		// The thread banner passes the thread id as "tid".
		assertEquals(9001, thread.getIntExtra("tid", 0));
	}

	@Test
	public void theGridTheGuideRowsAndTheSearchEntryOpenTheirScreens() throws Exception {
		HomeFragment home = openHomeTab();
		Activity activity = home.getActivity();
		GridView grid = (GridView) activity.findViewById(R.id.category_container);
		// Grid positions 0 and 5 are the first and last of the six entries.
		grid.performItemClick(null, 0, 0);
		assertEquals(CategoryActivity.class, opened(activity));
		grid.performItemClick(null, 5, 0);
		assertEquals(LatestCommentActivity.class, opened(activity));

		// 新手课堂 and 达人种草 list their articles.
		ListView list = (ListView) activity.findViewById(R.id.product_list);
		for (int position : new int[] {0, 3}) {
			// performItemClick positions include header views, so the header count is added to
			// reach data rows 0 and 3.
			list.performItemClick(null, list.getHeaderViewsCount() + position, 0);
			Intent row = shadowOf(activity).getNextStartedActivity();
			assertEquals(SkillAndExpListActivity.class, shadowOf(row).getIntentClass());
			// union_id chooses which article list opens: "52" for the first row, "53" for the
			// fourth.
			assertEquals(position == 0 ? "52" : "53", row.getStringExtra("union_id"));
			final ListView articles = (ListView) Robolectric.buildActivity(SkillAndExpListActivity.class, row).setup().get().findViewById(R.id.topic_list_view);
			// Header and footer views are subtracted so that only articles are counted; the server
			// holds two for each of these ids.
			TestDevice.waitFor(() -> articles.getAdapter().getCount() - articles.getHeaderViewsCount() - articles.getFooterViewsCount() == 2);
		}

		activity.findViewById(R.id.skill_text).performClick();
		assertEquals(SkillAndExpActivity.class, opened(activity));

		long now = SystemClock.uptimeMillis();
		// The search entry reacts to a touch release, not a click, so a raw ACTION_UP at (10, 10)
		// inside the view is dispatched.
		activity.findViewById(R.id.search_input).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(SearchActivity.class, shadowOf(search).getIntentClass());
		assertEquals("product", search.getStringExtra("search_type"));
	}

	@Test
	public void theAdDialogShowsOnceItsImageIsCached() throws Exception {
		// The online configuration names an ad; its image comes from the stand-in.
		final String image = server.apiUrl().replace("/proandroidunion", "/img/ad.png");
		// commit writes the preferences at once, so the next open of the home tab reads this
		// configuration.
		PrefsStore.getInstance().getPrefs().edit().putString("dialog_image_url", image)
				.putString("dialog_title", "夏日护肤活动").putString("dialog_data_url", "http://www.beauty-app.example/ad")
				.putString("dialog_open_status", "1").commit();
		// The first start only fetches the image.
		openHomeTab();
		// The first open only starts the download; waiting until ImageLoader reports a cached file
		// means the next open finds the image ready.
		TestDevice.waitFor(() -> ImageLoader.getCachedFile(image) != null);

		// This second start finds the image cached and shows the dialog.
		HomeFragment home = openHomeTab();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.ad_image).performClick();
		// Tapping the ad image starts an HtmlActivity with the configured URL and title as extras.
		Intent page = shadowOf(home.getActivity()).getNextStartedActivity();
		assertEquals(HtmlActivity.class, shadowOf(page).getIntentClass());
		assertEquals("http://www.beauty-app.example/ad", page.getStringExtra("html_url"));
		assertEquals("夏日护肤活动", page.getStringExtra("title"));

		// Once per ad: the next start shows no dialog.
		TestDevice.run(100);
		openHomeTab();
		// The third start shows no new dialog, so the latest dialog is still the same object.
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void theWeeklyCacheClearRunsOnTheFirstStart() throws Exception {
		// Clearing FriendlyPrefs drops the last-clear time that freshStart recorded, so the clear
		// becomes due.
		FriendlyPrefs.getInstance().clear();
		// The guide key includes the app version, so each version has its own guide flag.
		String guideKey = "APP_GUIDE" + Cosmeapp.getInstance().getVersion();
		// Puts in a cached entry that the clear is expected to remove.
		IndexPrefs.getInstance().putObject("TOPIC_CATLIST_1", "[]");
		openHomeTab();
		// The guide flag is written when the tab opens, before the delayed clear runs.
		assertTrue(IndexPrefs.getInstance().getPrefs().contains(guideKey));
		// Nothing was ever cleared, so the clear is due 300 ms after the home tab opens; it runs to
		// its end, where it records the time.
		TestDevice.waitFor(() -> !FriendlyPrefs.getInstance().isOlderThan("LAST_CLEAR_CACHE_TIME", 604800000L));
		// The clear removed the cached entry put in above.
		assertFalse(IndexPrefs.getInstance().getPrefs().contains("TOPIC_CATLIST_1"));
		// The guide seen on this version stays seen.
		assertFalse(IndexPrefs.getInstance().getBooleanTrue(guideKey));
	}
}
