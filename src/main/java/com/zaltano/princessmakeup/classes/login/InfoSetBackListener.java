/*
 * Dialog button listener whose left button ends the page statistics and then leaves the info setup
 * screen through the activity's back method. The right button does nothing.
 */
package com.zaltano.princessmakeup.classes.login;

import com.zaltano.princessmakeup.callback.DialogButtonListener;
import com.zaltano.princessmakeup.helpers.ActivityStats;

final class InfoSetBackListener implements DialogButtonListener {
	final LoginInfoSetActivity activity;

	InfoSetBackListener(LoginInfoSetActivity a) {
		activity = a;
	}

	public final void leftBtnClicked() {
		ActivityStats.onPageEnd();
		activity.back();
	}

	public final void rightBtnClicked() {
	}
}
