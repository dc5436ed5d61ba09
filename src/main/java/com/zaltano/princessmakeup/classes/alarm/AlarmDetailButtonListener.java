/*
 * Routes the two title-bar buttons of the alarm detail screen: the left one saves and leaves, and
 * the right one toggles the help view between shown and hidden.
 */
package com.zaltano.princessmakeup.classes.alarm;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class AlarmDetailButtonListener implements DialogButtonListener {
	final AlarmDetailSetActivity activity;

	AlarmDetailButtonListener(AlarmDetailSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftBtnClicked() {
		activity.saveAndExit();
	}

	@Override
	public final void rightBtnClicked() {
		if (activity.helpView.isShown()) {
			activity.helpView.hide();
		} else {
			activity.helpView.show();
		}
	}
}
