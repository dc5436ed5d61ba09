/*
 * Title bar buttons of the login screen: the left button closes it, and the right button opens the
 * about screen.
 */
package com.zaltano.princessmakeup.classes.login;

import android.content.Intent;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.DialogButtonListener;
import com.zaltano.princessmakeup.classes.assist.AboutAppActivity;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

final class LoginTitleBarListener implements DialogButtonListener {
	final LoginActivity activity;

	LoginTitleBarListener(LoginActivity a) {
		activity = a;
	}

	public final void leftBtnClicked() {
		activity.finish();
		// The exit_bottom_to_top animation replaces the default exit transition only above SDK 13.
		// It is set right after finish so that it applies to this closing.
		if (DisplayUtils.getSdkVersion() > 13)
			activity.overridePendingTransition(0, R.anim.exit_bottom_to_top);
	}

	public final void rightBtnClicked() {
		Intent intent = new Intent(activity, AboutAppActivity.class);
		activity.startActivity(intent);
	}
}
