package com.zaltano.princessmakeup.classes.common.views;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.helpers.DisplayUtils;

/**
 * A touch on the box brings up the keyboard and the cursor; a release over the delete icon, the
 * rightmost 38 dp, clears the text.
 */
final class IndexSearchInputTouchListener implements View.OnTouchListener {
	final IndexSearch search;

	IndexSearchInputTouchListener(IndexSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Runs on every event of the gesture, down, move and up alike.
		this.search.inputMethodManager.showSoftInput(this.search.searchInput, 0);
		this.search.searchInput.requestFocus();
		this.search.searchInput.setCursorVisible(true);
		// getX is relative to the box; e.g. a 600 px box at density 2 clears on a release right of
		// x = 524.
		if (event.getAction() == MotionEvent.ACTION_UP
				&& (int) event.getX() > v.getWidth() - DisplayUtils.dipToPx(this.search.context, 38.0F)
				&& !TextUtils.isEmpty(this.search.searchInput.getText())) {
			this.search.searchInput.setText("");
		}
		return false;
	}
}
