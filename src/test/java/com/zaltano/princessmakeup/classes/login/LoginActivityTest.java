/*
 * Runs LoginActivity and LoginInfoSetActivity against a BackendServer started anew for each test,
 * so accounts created by a login do not carry into other tests. The test taps a login button and
 * waits on the simulated main thread for the next activity. It then checks the session id in
 * UserPrefs against the account the server created. The profile form writes back into the server's
 * JSON store, so the test keeps the account object and reads the saved fields from it after
 * saving. After logoutAll, a second login with a complete profile finishes without opening the
 * form.
 */
package com.zaltano.princessmakeup.classes.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zaltano.princessmakeup.TestDevice.choose;
import static com.zaltano.princessmakeup.TestDevice.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ApiBase;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.stubserver.BackendServer;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A first login through a platform button: the new account's session is kept, the profile screen
 * opens, and what the user fills in there is saved on the server; a later login goes straight back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * A new server per test, so a user added by one login is absent from the next test's store.
	 */
	private BackendServer server;

	@Before
	public void startServer() {
		server = BackendServer.start();
		ApiBase.apiUrl = server.apiUrl();
	}

	@After
	public void stopServer() {
		server.stop();
	}



	/**
	 * Searches the server's users by open_id; optString returns an empty string when a user lacks
	 * the field, and null is returned when no user matches.
	 */
	private JSONObject user(String openId) throws Exception {
		JSONArray users = server.store().getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).optString("open_id").equals(openId)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	@Test
	public void firstLoginOpensTheProfileAndSavesIt() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		login.findViewById(R.id.qq_login).performClick();
		// peek leaves the intent queued, so getNextStartedActivity can still take it below.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(LoginInfoSetActivity.class.getName(), next.getComponent().getClassName());
		// The login type reaches the profile screen as an extra.
		assertEquals("qzone", next.getStringExtra("login_type"));
		// The server's account for this login has open_id "local_qzone"; its user_id must be the
		// stored session id.
		JSONObject account = user("local_qzone");
		assertEquals(account.getString("user_id"), UserPrefs.getInstance().getSessionId());

		final LoginInfoSetActivity info = Robolectric.buildActivity(LoginInfoSetActivity.class, next).setup().get();
		((EditText) info.findViewById(R.id.nickname)).setText("小桃子");
		// choose opens the field's chooser and picks the row with the given label.
		choose(info, R.id.userage, R.id.age_chooser, "23");
		choose(info, R.id.userskin, R.id.skin_chooser, "油性肤质");
		info.findViewById(R.id.save).performClick();
		waitFor(info::isFinishing);

		assertEquals("小桃子", account.getString("user_name"));
		assertEquals("23", account.getString("age"));
		// Skin is saved as a code, "2" for the chosen label, not as the label text.
		assertEquals("2", account.getString("skin"));

		// Signed out and in again, the complete profile takes the user straight back.
		UserPrefs.getInstance().logoutAll();
		final LoginActivity again = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		again.findViewById(R.id.qq_login).performClick();
		// The second login finishes and starts no activity, as the null next intent confirms.
		waitFor(again::isFinishing);
		assertNull(shadowOf(again).getNextStartedActivity());
		assertEquals(account.getString("user_id"), UserPrefs.getInstance().getSessionId());
	}
}
