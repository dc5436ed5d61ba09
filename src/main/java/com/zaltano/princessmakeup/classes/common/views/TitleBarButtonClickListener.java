package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

import com.zaltano.princessmakeup.R;

/**
 * Passes a click on a title bar button to the bar's listener; nothing happens while none is set.
 */
final class TitleBarButtonClickListener implements View.OnClickListener {

	final TitleBar titleBar;

	TitleBarButtonClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View view) {
		if (titleBar.listener == null) {
			return;
		}
		// Any view but the left button counts as the right one; TitleBar wires only these two.
		if (view.getId() == R.id.title_bar_settings) {
			titleBar.listener.leftBtnClicked();
		} else {
			titleBar.listener.rightBtnClicked();
		}
	}
}
