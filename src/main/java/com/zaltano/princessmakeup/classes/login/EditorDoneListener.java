/*
 * Handles the keyboard's editor action on the nickname field by ending the page statistics, hiding
 * the field's cursor and hiding the dialog board.
 */
package com.zaltano.princessmakeup.classes.login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.ActivityStats;
import com.zaltano.princessmakeup.helpers.AppDialogs;

final class EditorDoneListener implements TextView.OnEditorActionListener {

	final LoginInfoSetActivity activity;

	EditorDoneListener(LoginInfoSetActivity a) {
		activity = a;

	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		ActivityStats.onPageEnd();
		activity.nickNameEdit.setCursorVisible(false);
		AppDialogs.hideView(R.id.info_set_dialog_board);
		// Returning true tells Android the action was handled.
		return true;
	}

}
