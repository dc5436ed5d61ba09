/*
 * Click listener that, for any clicked view, asks the user info activity to show its avatar
 * picker.
 */
package com.zaltano.princessmakeup.classes.user;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	final UserInfoSetActivity activity;
	SubmitClickListener(final UserInfoSetActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view) {
		activity.showAvatarPicker();
	}
}
