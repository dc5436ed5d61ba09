package com.zaltano.princessmakeup.classes.common.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zaltano.princessmakeup.R;

/**
 * Keeps the cursor at the end and shows the delete icon at the right of the box while it holds
 * text. iconHidden tracks the icon, so drawables change only on empty/non-empty transitions.
 */
final class IndexSearchTextWatcher implements TextWatcher {
	final IndexSearch search;
	private boolean iconHidden = true;

	IndexSearchTextWatcher(IndexSearch search) {
		this.search = search;
	}

	@Override
	public final void afterTextChanged(Editable e) {
		// Runs on every change, so the caret returns to the end even after an edit in the middle.
		this.search.searchInput.setSelection(this.search.searchInput.getText().length());
		if (TextUtils.isEmpty(e)) {
			if (!iconHidden) {
				this.search.searchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				iconHidden = true;
			}
		} else if (iconHidden) {
			// This icon sits where IndexSearchInputTouchListener's rightmost 38 dp tap clears the
			// text.
			this.search.searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.delete, 0);
			iconHidden = false;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
