package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/**
 * The keyboard goes away when the search box loses focus.
 */
final class IndexSearchFocusListener implements View.OnFocusChangeListener {
	final IndexSearch search;

	IndexSearchFocusListener(IndexSearch search) {
		this.search = search;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus does nothing here; IndexSearchInputTouchListener shows the keyboard.
		if (!hasFocus) {
			this.search.dismissKeyboard();
		}
	}
}
