/*
 * On any editor action from the name field, calls ActivityStats.onPageEnd, hides the name cursor
 * and hides the mask view. It returns true so the action counts as handled.
 */
package com.zaltano.princessmakeup.classes.user;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.ActivityStats;
import com.zaltano.princessmakeup.helpers.AppDialogs;

final class NameEditorActionListener implements TextView.OnEditorActionListener {
	final UserInfoSetActivity activity;
	NameEditorActionListener(final UserInfoSetActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
		ActivityStats.onPageEnd();
		activity.nameInput.setCursorVisible(false);
		AppDialogs.hideView(R.id.mask);
		return true;
	}
}
