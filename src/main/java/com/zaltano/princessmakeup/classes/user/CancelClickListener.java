/*
 * Click listener that, whatever view is clicked, asks the user info activity to show its
 * background picker.
 */
package com.zaltano.princessmakeup.classes.user;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final UserInfoSetActivity activity;
	CancelClickListener(final UserInfoSetActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view) {
		activity.showBackgroundPicker();
	}
}
