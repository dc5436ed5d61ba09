package com.zaltano.princessmakeup.classes.common.views;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

/**
 * Touching the global search box starts a search: the cancel button, cursor and keyboard show,
 * and a release shows the history. A release over the delete icon, the rightmost 38 dp, clears
 * the text instead.
 */
final class EditTouchListener implements View.OnTouchListener {
	final GlobalSearch search;

	EditTouchListener(GlobalSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.search.cancelButton.setVisibility(View.VISIBLE);
		this.search.searchInput.requestFocus();
		this.search.searchInput.setCursorVisible(true);
		this.search.inputMethodManager.showSoftInput(this.search.searchInput, 0);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Measured in pixels from the right edge: a 360 dp box at density 2 is 720 px wide, so
			// a release at x > 720 - 76 = 644 clears the text.
			if ((int) event.getX() > v.getWidth() - DisplayUtils.dipToPx(this.search.context, 38.0F)
					&& !TextUtils.isEmpty(this.search.searchInput.getText())) {
				this.search.searchInput.setText("");
			}
			this.search.showHistory();
		}
		// Returns false so the text box still handles the touch and places its cursor.
		return false;
	}
}
