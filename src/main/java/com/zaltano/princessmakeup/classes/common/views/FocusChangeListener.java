package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/**
 * The keyboard goes away when the global search box loses focus.
 */
final class FocusChangeListener implements View.OnFocusChangeListener {
	final GlobalSearch search;

	FocusChangeListener(GlobalSearch search) {
		this.search = search;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus does nothing here; EditTouchListener shows the keyboard.
		if (!hasFocus) {
			this.search.hideKeyboard();
		}
	}
}
