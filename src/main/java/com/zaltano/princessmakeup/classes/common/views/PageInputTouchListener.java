/*
 * Touch handler for a ListChooser's page input. On finger-up it shows the soft keyboard, focuses
 * the input, shows its cursor, puts the caret at the end and makes the input visible.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.helpers.ActivityStats;

final class PageInputTouchListener implements View.OnTouchListener {
	final ListChooser listChooser;

	PageInputTouchListener(ListChooser listChooser) {
		this.listChooser = listChooser;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returns true for every event except ACTION_UP, so down and move events are consumed and
		// only the up event is left to default handling.
		boolean consumed = true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ActivityStats.getInputMethodManager().showSoftInput(
					this.listChooser.searchInput, 0);
			this.listChooser.searchInput.requestFocus();
			this.listChooser.searchInput.setCursorVisible(true);
			this.listChooser.searchInput.setSelection(this.listChooser.searchInput
					.getText().length());
			this.listChooser.searchInput.setVisibility(View.VISIBLE);
			consumed = false;
		}
		return consumed;
	}
}
