/*
 * Title-bar handler for the mask timer screen: the left button behaves like the back key, and the
 * right button is ignored.
 */
package com.zaltano.princessmakeup.classes.alarm;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class MaskTitleBackListener implements DialogButtonListener {
	final MaskCalculatorActivity activity;

	MaskTitleBackListener(MaskCalculatorActivity activity) {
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
