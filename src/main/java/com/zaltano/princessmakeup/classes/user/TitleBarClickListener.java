/*
 * Title bar buttons for the user info screen. The left button ends the page statistics and goes
 * back through the activity. The right button opens AboutAppActivity through ActivityNavigator
 * with an empty intent.
 */
package com.zaltano.princessmakeup.classes.user;

import android.content.Intent;

import com.zaltano.princessmakeup.callback.DialogButtonListener;
import com.zaltano.princessmakeup.classes.assist.AboutAppActivity;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;
import com.zaltano.princessmakeup.helpers.ActivityStats;

final class TitleBarClickListener implements DialogButtonListener {
	final UserInfoSetActivity activity;
	TitleBarClickListener(final UserInfoSetActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void leftBtnClicked() {
		// The keyboard is hidden before leaving, while the activity is still current.
		ActivityStats.onPageEnd();
		activity.back();
	}
	@Override
	public final void rightBtnClicked() {
		final Intent intent = new Intent();
		ActivityNavigator.start(intent, activity, AboutAppActivity.class);
	}
}
