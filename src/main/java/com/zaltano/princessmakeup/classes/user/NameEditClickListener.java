/*
 * On a click, focuses the name input and shows its cursor so the name can be edited.
 */
package com.zaltano.princessmakeup.classes.user;

import android.view.View;

final class NameEditClickListener implements View.OnClickListener {
	final UserInfoSetActivity activity;
	NameEditClickListener(final UserInfoSetActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view) {
		activity.nameInput.requestFocus();
		activity.nameInput.setCursorVisible(true);
	}
}
