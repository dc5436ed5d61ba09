/*
 * Checks the profile settings screen of a signed-in user against a stub backend server. Unlike the
 * other test classes here, the server is started and stopped around each test, so each test begins
 * with the store as a fresh server holds it. Setup stores a session id, marks the user's info for
 * reloading and fakes a connected Wi-Fi network. open then waits until the name field shows the
 * fetched name. The edit test reads the saved profile back from the store and the preferences; the
 * logout test checks that the session id is cleared and the screen finishes.
 */
package com.zaltano.princessmakeup.classes.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.choose;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;
import com.zaltano.princessmakeup.task.AvatarLoader;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The settings screen of a signed-in user: it shows the profile from the server, saves an edited
 * name, age and skin type, and signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSetActivityTest {

	private BackendServer server;

	@Before
	public void signIn() {
		// A new server per test keeps one test's saved edits out of the other's store.
		server = BackendServer.start();
		ApiBase.apiUrl = server.apiUrl();
		UserPrefs.getInstance().putString("session_id", "1");
		// As at a fresh start, the user's info is fetched on its first use.
		AvatarLoader.markReloadNeeded();
		// The app checks for a network by its type name.
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(connectivity).setActiveNetworkInfo(wifi);
	}

	@After
	public void stopServer() {
		server.stop();
	}


	/** Opens the settings as the user centre does and waits for the profile to show. */
	private static UserInfoSetActivity open() throws InterruptedException {
		Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), UserInfoSetActivity.class);
		final UserInfoSetActivity screen = Robolectric.buildActivity(UserInfoSetActivity.class, intent).setup().get();
		// The name field, user_email, is filled only once the profile has loaded, so reading it
		// earlier would see an empty or stale value.
		waitFor(() -> text(screen, R.id.user_email).equals("小雅"));
		return screen;
	}

	private static String text(UserInfoSetActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}


	private JSONObject user1() throws Exception {
		JSONArray users = server.store().getJSONArray("users");
		// Index 0 of the store's users array is taken as the signed-in user.
		return users.getJSONObject(0);
	}

	@Test
	public void editedProfileIsSaved() throws Exception {
		final UserInfoSetActivity screen = open();
		assertEquals("24", text(screen, R.id.user_age));
		assertEquals("油性肤质", text(screen, R.id.skin_type));
		assertEquals("油皮一枚，爱研究护肤", text(screen, R.id.user_profile));

		// An empty name is refused before anything is sent.
		((EditText) screen.findViewById(R.id.user_email)).setText("");
		screen.findViewById(R.id.user_save).performClick();
		// The refusal shows as Robolectric's latest recorded toast, and the screen staying open
		// confirms nothing was saved.
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		((EditText) screen.findViewById(R.id.user_email)).setText("小雅雅");
		choose(screen, R.id.user_age, R.id.age_picker, "25");
		// The label 混合性肤质 picked here must be stored on the server as skin code 4, as checked
		// below.
		choose(screen, R.id.skin_type, R.id.skin_picker, "混合性肤质");
		screen.findViewById(R.id.user_save).performClick();
		// The store is read only after the screen finishes; the assertions below depend on that
		// ordering.
		waitFor(screen::isFinishing);

		assertEquals("小雅雅", user1().getString("user_name"));
		assertEquals("25", user1().getString("age"));
		assertEquals("4", user1().getString("skin"));
		// The new name must reach both the server's record and the local preference.
		assertEquals("小雅雅", UserPrefs.getInstance().getString("user_name"));
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		UserInfoSetActivity screen = open();
		screen.findViewById(R.id.layout_userinfo_logout).performClick();
		// No wait comes before these checks, so logout must clear the session id and finish the
		// screen within the click itself.
		assertFalse(UserPrefs.getInstance().hasSessionId());
		assertTrue(screen.isFinishing());
		assertEquals("已退出登陆", ShadowToast.getTextOfLatestToast());
	}
}
