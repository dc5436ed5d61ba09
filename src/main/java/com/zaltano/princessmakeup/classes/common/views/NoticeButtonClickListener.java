package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/**
 * A tap switches the button over and tells the listener; the end of a drag is not a tap.
 */
final class NoticeButtonClickListener implements View.OnClickListener {
	final NoticeButton button;

	NoticeButtonClickListener(NoticeButton button) {
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		// Set by NoticeButtonTouchListener and reset on the next ACTION_DOWN, so one drag cannot
		// swallow a later tap.
		if (this.button.dragging) {
			return;
		}
		if (this.button.isActive()) {
			this.button.setOffIcon();
			if (this.button.listener != null) {
				this.button.listener.onSwitchOff();
			}
		} else {
			// The hosts show the on state with the alternate artwork, so a tap does the same.
			this.button.setOnAltIcon();
			if (this.button.listener != null) {
				this.button.listener.onSwitchOn();
			}
		}
	}
}
