/*
 * Posts the edited profile to the updateuser endpoint and hands the raw reply to the activity's
 * showSaveResult. The form values are captured at construction, so the request uses a fixed
 * snapshot even if the inputs change while it runs.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.api.UserApi;

import java.util.HashMap;
import java.util.Map;

final class UpdateUserRunnable implements Runnable {
	private final int skin;
	private final String age;
	private final String profile;
	private final String userName;
	final UserInfoSetActivity activity;
	UpdateUserRunnable(final UserInfoSetActivity activity, final String userName, final String age, final int skin, final String profile) {
		this.activity = activity;
		this.userName = userName;
		this.age = age;
		this.skin = skin;
		this.profile = profile;
	}
	@Override
	public final void run() {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("user_name", userName);
		params.put("age", age);
		// skin is sent as its decimal text, so 2 becomes "2"; profile+"" turns a null profile into
		// the text "null".
		params.put("skin", skin+"");
		params.put("profile", profile+"");
		final String result = UserApi.postUser("updateuser", params);
		activity.showSaveResult(result);
	}
}
