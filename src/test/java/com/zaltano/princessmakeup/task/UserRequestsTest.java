/*
 * Drives the app's request tasks against a local BackendServer, whose API URL goes into
 * ApiBase.apiUrl before each test; the server is stopped after each test. Every task reports
 * through one shared callback that counts finish and result calls. awaitFinished polls that count
 * while idling the main looper, because the answers are posted there. The tests then read the
 * results back from UserPrefs, UserSession, the server's store or a task's state object.
 */
package com.zaltano.princessmakeup.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaltano.princessmakeup.account.LoginTask;
import com.zaltano.princessmakeup.account.UserSession;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request layer against the backend stand-in: a login's session is the one later requests are
 * answered for, an uploaded avatar shows in the next user info, a list comes back paged, and a
 * request whose sign does not match comes back as the network error text.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRequestsTest {

	private BackendServer server;

	/** Counts the finish and result hooks that the tasks call on the main thread. */
	private final AtomicInteger finished = new AtomicInteger();

	private final RequestCallback callback = new RequestCallback() {
		@Override
		public void onFinish() {
			finished.incrementAndGet();
		}

		@Override
		public void onResult(String status, String msg) {
			finished.incrementAndGet();
		}
	};

	@Before
	public void startServer() {
		server = BackendServer.start();
		// Points the request layer at this test's server; without it, requests would go to
		// whatever apiUrl already held.
		ApiBase.apiUrl = server.apiUrl();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The task runs on a real thread; its answer arrives when the main looper is idled. */
	private void awaitFinished(int count) throws InterruptedException {
		// Polls at most 200 times with 25 ms sleeps, about 5 seconds, and stops once the count is
		// reached; if it never is, the assert below fails.
		for (int i = 0; i < 200 && finished.get() < count; i++) {
			Thread.sleep(25);
			// Runs the callbacks posted to the main thread; these are what increment the counter.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// An exact match, so one call too many also fails the test.
		assertEquals(count, finished.get());
	}

	private String login(String openId, String name) throws Exception {
		HashMap params = new HashMap();
		params.put("from", "qzone");
		params.put("mid", "test-device");
		params.put("open_id", openId);
		params.put("avatar", "");
		params.put("user_name", name);
		new LoginTask(callback, params).execute(100);
		// Waits for one call more than already counted, so login can run at any point of a test.
		awaitFinished(finished.get() + 1);
		return (String) UserSession.getUser().getValue("session_id");
	}

	@Test
	public void loginSessionIsTheUserOfLaterRequests() throws Exception {
		String session = login("q-test-1", "晴天");
		assertEquals(session, UserPrefs.getInstance().getSessionId());

		// Blanks the stored name, so the check below proves that UserInfoTask wrote it back.
		UserPrefs.getInstance().putString("user_name", "");
		new UserInfoTask(callback).execute(100);
		// Two calls: the login's and this task's.
		awaitFinished(2);
		// user_id is expected to equal the session id that the login returned.
		assertEquals(session, UserPrefs.getInstance().getString("user_id"));
		assertEquals("晴天", UserPrefs.getInstance().getString("user_name"));
	}

	@Test
	public void uploadedAvatarShowsInTheNextUserInfo() throws Exception {
		login("q-test-2", "小鹿");
		File picture = File.createTempFile("avatar", ".png");
		// Four bytes are written, which the length check at the end relies on.
		Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});

		new AvatarUpdateTask(picture.getPath(), callback).execute(100);
		awaitFinished(2);
		AvatarLoader.markReloadNeeded();
		new UserInfoTask(callback).execute(100);
		awaitFinished(3);

		String avatar = UserPrefs.getInstance().getString("avatar");
		// The avatar URL must lie under the server's upload path, built by replacing
		// /proandroidunion in the API URL with /upload/. The URL is the assert message, so a
		// failure shows it.
		assertTrue(avatar, avatar.startsWith(server.apiUrl().replace("/proandroidunion", "/upload/")));
		// Four, the number of bytes written to the temp file.
		assertEquals(4, HttpUtil.httpGet(avatar).length());
	}

	@Test
	public void reviewListComesBackPaged() throws Exception {
		String session = login("q-test-3", "阿花");
		JSONArray reviews = server.store().getJSONArray("reviews");
		// Puts 13 reviews straight into the server's store for the logged-in user; the day cycles
		// through 1 to 9 by 1 + i % 9.
		for (int i = 0; i < 13; i++) {
			reviews.put(new JSONObject().put("product_id", "101").put("user_id", session).put("star", "4")
					.put("message", "第" + i + "次").put("time", "2024-05-0" + (1 + i % 9) + " 10:00"));
		}

		ThreadPageState state = new ThreadPageState();
		// Asks for page 2. With 13 items and 3 expected on page 2, page 1 must hold 10, so there
		// are 2 pages.
		new ThreadPageTask(state, 2, callback).execute(100);
		awaitFinished(2);
		assertEquals(13, state.count);
		assertEquals(2, state.pages);
		assertEquals(2, state.page);
		assertEquals(3, state.getItems().size());
	}

	@Test
	public void requestWithAWrongSignIsTheNetworkError() {
		String url = HttpUtil.buildUrl(ApiBase.buildBaseUrl(), new HashMap() {{
			put("ctl", "index");
			put("act", "banner");
		}});
		assertTrue(HttpUtil.httpGet(url).startsWith("["));
		// The same URL with an extra 32-hex-digit sign that doesn't match comes back as the
		// network error text, while the URL without it returns a JSON array.
		assertEquals("网速不给力!", HttpUtil.httpGet(url + "&sign=0123456789abcdef0123456789abcdef"));
	}
}
