/*
 * Handles the alarm list screen's title bar: the left button closes the screen and the right
 * button does nothing.
 */
package com.zaltano.princessmakeup.classes.alarm;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class AlarmListTitleListener implements DialogButtonListener {
	final AlarmSettingActivity activity;

	AlarmListTitleListener(AlarmSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftBtnClicked() {
		activity.finish();
	}

	@Override
	public final void rightBtnClicked() {
	}
}
