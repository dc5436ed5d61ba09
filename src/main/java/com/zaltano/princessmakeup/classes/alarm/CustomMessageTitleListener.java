/*
 * Title-bar handler for the custom message screen: the left button acts as the back key, and the
 * right button does nothing.
 */
package com.zaltano.princessmakeup.classes.alarm;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class CustomMessageTitleListener implements DialogButtonListener {
	final CustomAlarmMessageSetActivity activity;

	CustomMessageTitleListener(CustomAlarmMessageSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftBtnClicked() {
		activity.onBackPressed();
	}

	@Override
	public final void rightBtnClicked() {
	}
}
