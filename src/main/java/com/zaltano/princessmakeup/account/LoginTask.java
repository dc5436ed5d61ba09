/*
 * Sends a login request in the background. When the reply is not the sentinel string, it parses
 * the reply into a new LoginResult, stores it in UserSession's static user field and calls the
 * listener's onFinish. The current activity is captured when the task is built, and the superclass
 * handleResult runs after the other steps.
 */
package com.zaltano.princessmakeup.account;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.LoginApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.LoginResult;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录任务
 */
public final class LoginTask extends RequestTask {
	
	LoadCallback listener;

	HashMap params;

	Activity activity;

	public LoginTask(LoadCallback listener, HashMap params) {
		AppContext.getInstance();
		activity = AppContext.getCurrentActivity();
		this.listener = listener;
		this.params = params;
	}

	@Override
	protected final String requestInBackground() {
		return LoginApi.requestLogin("login", params);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final void handleResult(String result) {
		// On the sentinel string neither the session nor the listener is touched, so the caller
		// gets no onFinish.
		if (!result.equals("网速不给力!")) {
			try {
				JSONObject jo = new JSONObject(result);
				UserSession.user = new LoginResult();
				UserSession.user.parseResponse(jo);
				// onFinish is reached only when both the JSON parse and parseResponse succeed; a
				// JSONException is printed and swallowed.
				listener.onFinish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		super.handleResult(result);
	}
	
}
