/*
 * Title bar button handler for CartoonInfoActivity: the left button closes the screen, and the
 * right button asks the activity to follow the author whose id it currently holds.
 */
package com.zaltano.princessmakeup.classes.cartoon;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class TitleBarClickListener implements DialogButtonListener {
	final CartoonInfoActivity	activity;

	TitleBarClickListener(CartoonInfoActivity cartoonInfoActivity) {
		this.activity = cartoonInfoActivity;
	}

	@Override
	public final void leftBtnClicked() {
		this.activity.finish();
	}

	@Override
	public final void rightBtnClicked() {
		this.activity.followUser(this.activity.userId);
	}
}
