/*
 * Title bar buttons for the image detail screen: the left button closes the activity, with a
 * top-enter, bottom-exit transition on SDK versions above 13, and the right button does nothing.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.DialogButtonListener;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

final class ImageDetailTitleBarListener implements DialogButtonListener {
	final ImageDetailActivity activity;

	ImageDetailTitleBarListener(ImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftBtnClicked() {
		this.activity.finish();
		if (DisplayUtils.getSdkVersion() > 13) {
			this.activity.overridePendingTransition(R.anim.translate_top_enter, R.anim.translate_bottom_exit);
		}
	}

	@Override
	public final void rightBtnClicked() {
	}
}
