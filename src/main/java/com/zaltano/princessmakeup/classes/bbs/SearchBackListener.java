/*
 * Title-bar listener for search results: the left button closes the screen and the right button
 * does nothing.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class SearchBackListener implements DialogButtonListener {
	/**
	 * 相应事件
	 */
	final BBSSearchResultActivity activity;
	
	SearchBackListener(BBSSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void leftBtnClicked() {
		this.activity.finish();
	}

	@Override
	public final void rightBtnClicked() {
		
	}
}
