/*
 * Fills the form both when the refresh starts and when it finishes, so existing values show at
 * once and are replaced after the request.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.callback.RequestCallback;

final class UserInfoRefreshCallback extends RequestCallback {
	final UserInfoSetActivity activity;
	UserInfoRefreshCallback(final UserInfoSetActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onStart() {
		activity.fillForm();
	}
	@Override
	public final void onFinish() {
		activity.fillForm();
	}
}
