/*
 * Clicking the nickname field focuses it and shows its cursor again, undoing the hidden cursor set
 * by the chooser and editor-done handlers.
 */
package com.zaltano.princessmakeup.classes.login;

import android.view.View;

final class NameFocusListener implements View.OnClickListener {
	final LoginInfoSetActivity activity;

	NameFocusListener(LoginInfoSetActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		activity.nickNameEdit.requestFocus();
		activity.nickNameEdit.setCursorVisible(true);
	}

}
