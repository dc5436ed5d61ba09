package com.zaltano.princessmakeup.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.TestDevice;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.cache.BannerCache;
import com.zaltano.princessmakeup.classes.indexpage.FragmentHomeActivity;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The in-app web page, opened from the home screen's activity banner: it loads the banner's page,
 * its buttons move through the page history, and the back key goes back a page before it leaves;
 * with no network the wait ends at its timeout with a message, and reload and open-in-browser take
 * the page it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {

	private static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Taps the home screen's "activity" banner as a signed-in user and returns the intent it starts. */
	private static Intent tapActivityBanner() throws Exception {
		// The app is pointed at this class's server and signed in as user 1 before the home screen
		// opens.
		ApiBase.apiUrl = server.apiUrl();
		UserPrefs.getInstance().putString("session_id", "1");
		// Banners are static and may still hold another test's list; clearing them makes the
		// gallery fill from this server.
		BannerCache.banners.clear();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class);
		intent.putExtra("data", "tab_home");
		FragmentHomeActivity home = Robolectric.buildActivity(FragmentHomeActivity.class, intent).setup().get();
		Gallery gallery = (Gallery) home.findViewById(R.id.mygallery_items);
		// The adapter is set only once the banners have arrived from the server.
		TestDevice.waitFor(() -> gallery.getAdapter() != null);
		JSONArray banners = server.store().getJSONArray("banners");
		for (int i = 0; i < banners.length(); i++) {
			// Every activity banner is clicked; when there is more than one, the returned intent
			// is the first one started.
			if (banners.getJSONObject(i).getString("type").equals("activity")) {
				// Gallery positions start at 1: position 0 is a copy of the last banner.
				gallery.performItemClick(null, i + 1, 0);
			}
		}
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void thePageLoadsAndItsHistoryIsWalked() throws Exception {
		Intent open = tapActivityBanner();
		String url = "http://www.beauty-app.example/activity";
		assertEquals(url, open.getStringExtra("html_url"));

		// The page is opened online here; the other test covers the page with no network.
		TestDevice.connectNetwork();
		HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, open).setup().get();
		WebView web = (WebView) page.findViewById(R.id.html_view);
		ShadowWebView shadowWeb = shadowOf(web);
		assertEquals(url, shadowWeb.getLastLoadedUrl());
		// The loading animation runs until the page is there.
		ImageView loading = (ImageView) page.findViewById(R.id.loadingGif);
		// The loading image is checked before the page is finished, while its animation still
		// runs.
		assertTrue(((Animatable) loading.getDrawable()).isRunning());
		WebViewClient client = shadowWeb.getWebViewClient();
		// The history is filled by hand, as a device fills it when a page loads, so back and
		// forward have pages to move between.
		shadowWeb.pushEntryToHistory(url);
		// The page's end is delivered by hand to the activity's own client, which hides the
		// loading image.
		client.onPageFinished(web, url);
		assertEquals(View.GONE, loading.getVisibility());

		// A link leads to a second page; the buttons go back and forward between the two.
		String next = "http://www.beauty-app.example/activity/2";
		shadowWeb.pushEntryToHistory(next);
		page.findViewById(R.id.back_button).performClick();
		// After back, getUrl is the earlier history entry; forward returns to the later one.
		assertEquals(url, web.getUrl());
		page.findViewById(R.id.forward_button).performClick();
		assertEquals(next, web.getUrl());

		// A page that fails offers a reload, which loads the page shown again.
		client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "", next);
		View reload = page.findViewById(R.id.reloadButton);
		assertEquals(View.VISIBLE, reload.getVisibility());
		reload.performClick();
		assertEquals(View.GONE, reload.getVisibility());
		assertEquals(next, shadowWeb.getLastLoadedUrl());

		// The back key goes back a page first, and leaves once there is none.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(url, web.getUrl());
		assertFalse(page.isFinishing());
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}

	@Test
	public void withNoNetworkTheWaitEndsAtItsTimeout() throws Exception {
		Intent open = tapActivityBanner();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the page does not load and can only end by its timeout.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, open).setup().get();
		View loading = page.findViewById(R.id.loadingGif);
		View reload = page.findViewById(R.id.reloadButton);
		assertEquals(View.VISIBLE, loading.getVisibility());
		// TestDevice.run, not idleFor: the banners of the home screen left open scroll on a clock that
		// idleFor holds still.
		TestDevice.run(20000);
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(View.VISIBLE, reload.getVisibility());
		// The timeout message shows in the toast_text view found in the page.
		assertEquals(page.getString(R.string.network_timeout),
				((TextView) page.findViewById(R.id.toast_text)).getText().toString());

		// Nothing has loaded, so the browser and the reload both take the page the banner named.
		String url = open.getStringExtra("html_url");
		page.findViewById(R.id.openInBrowserButton).performClick();
		Intent browser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(url, browser.getDataString());
		// With the network back, reload takes the page the banner named, since nothing else has
		// loaded.
		TestDevice.connectNetwork();
		reload.performClick();
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.html_view)).getLastLoadedUrl());
	}
}
