/*
 * Moves the cursor to the end of the text whenever the text has grown since the last change, and
 * leaves it in place when the text shrinks or keeps its length.
 */
package com.zaltano.princessmakeup.classes.user;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class CursorToEndWatcher implements TextWatcher {
	private int	previousLength;
	final UserInfoSetActivity activity;
	CursorToEndWatcher(final UserInfoSetActivity activity) {
		this.activity = activity;
		previousLength = 0;
	}
	@Override
	public final void afterTextChanged(final Editable s) {
		if (s.length() > previousLength) {
			Selection.setSelection(s, s.length());
		}
		// The length is stored after each change for the next comparison: going from 3 to 5
		// characters moves the cursor, going from 5 to 4 does not.
		previousLength = s.length();
	}
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}
}
