/*
 * Posts the nickname, age and skin number to the updateuser endpoint and hands the raw response to
 * the activity's onSaveResult. run performs the request itself, on whatever thread executes it.
 */
package com.zaltano.princessmakeup.classes.login;

import java.util.HashMap;
import java.util.Map;

import com.zaltano.princessmakeup.api.UserApi;

final class UpdateUserRunnable implements Runnable {
	final LoginInfoSetActivity activity;
	private final String userName;
	private final String age;
	private final int skin;

	UpdateUserRunnable(LoginInfoSetActivity activity, String userName, String age, int skin) {
		this.activity = activity;
		this.userName = userName;
		this.age = age;
		this.skin = skin;
	}

	public final void run() {
		Map postParams = new HashMap();
		postParams.put("user_name", userName);
		postParams.put("age", age);
		// The skin number is sent as its decimal string, so 3 becomes "3", and 0 means no skin
		// type matched.
		postParams.put("skin", (new StringBuilder(String.valueOf(skin))).toString());
		String response = UserApi.postUser("updateuser", postParams);
		activity.onSaveResult(response);
	}
}
