/*
 * Request callback that fills the info setup form from stored user preferences once a request
 * finishes. When no session id is stored, nothing is filled and the fields keep their current
 * text.
 */
package com.zaltano.princessmakeup.classes.login;

import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

final class LoadUserInfoTask extends RequestCallback {
	final LoginInfoSetActivity activity;

	LoadUserInfoTask(LoginInfoSetActivity a) {
		activity = a;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
		if (UserPrefs.getInstance().hasSessionId()) {
			String userNickName = UserPrefs.getInstance().getString("user_name");
			String from = UserPrefs.getInstance().getString("from");
			// The nickname goes through normalizeUserName together with the login source stored
			// under "from".
			activity.nickNameEdit.setText(LoginInfoSetActivity.normalizeUserName(from, userNickName));
			activity.ageView.setText(UserPrefs.getInstance().getString("age"));
			activity.skinTypeView.setText(UserPrefs.getInstance().getSkinName());
			AvatarLoader.loadAvatar(activity.avatarView);
		}
	}
}
