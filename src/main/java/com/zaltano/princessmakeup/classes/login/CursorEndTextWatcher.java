/*
 * Keeps the cursor at the end of an edited text whenever the text grows. Only afterTextChanged
 * does any work; the other two callbacks are empty.
 */
package com.zaltano.princessmakeup.classes.login;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class CursorEndTextWatcher implements TextWatcher {
	final LoginInfoSetActivity activity;
	private int lastLength;

	CursorEndTextWatcher(LoginInfoSetActivity a) {
		activity = a;
		lastLength = 0;
	}

	public final void afterTextChanged(Editable editable) {
		// Only growth moves the cursor, so deleting from the middle leaves it in place. Because
		// lastLength starts at 0, the first non-empty text jumps to its end.
		if (editable.length() > lastLength)
			Selection.setSelection(editable, editable.length());
		lastLength = editable.length();
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
