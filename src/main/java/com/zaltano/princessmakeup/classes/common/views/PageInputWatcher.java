/*
 * Text watcher that keeps a ListChooser's page input a valid 1-based page number. A number out of
 * range loses its last character, and a number in range scrolls the list to that page. For an
 * out-of-range value a toast naming the range 1..size appears, at most once every 2000 ms.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.zaltano.princessmakeup.helpers.ValueUtils;

final class PageInputWatcher implements TextWatcher {
	final ListChooser listChooser;
	private long lastToastTime;
	private boolean inputChanged;

	PageInputWatcher(ListChooser listChooser) {
		this.listChooser = listChooser;
		lastToastTime = 0;
		inputChanged = false;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Empty text is skipped, so clearing the field neither trims, scrolls nor toasts.
		if (!s.toString().equals("")) {
			int num = ValueUtils.toInt(this.listChooser.searchInput.getText()
					.toString());
			// This is the index of the last character; e.g. with 5 items, typing "57" gives num
			// 57, so the text is cut to "5".
			int inputLength = this.listChooser.searchInput.getText().length() - 1;
			if ((num <= 0 || num > this.listChooser.items.size())
					&& inputLength >= 0 && !inputChanged) {
				// setText re-enters this watcher, which runs beforeTextChanged and then this
				// method on the shortened text.
				this.listChooser.searchInput.setText(this.listChooser.searchInput
						.getText().subSequence(0, inputLength));
				this.listChooser.searchInput.setSelection(this.listChooser.searchInput
						.getText().toString().length());
			}
			// num still holds the value read before trimming, so after a cut this branch sees the
			// rejected number and may toast.
			if (num > 0 && num <= this.listChooser.items.size()) {
				this.listChooser.listView.setSelection(num - 1);
			} else {
				final long time = System.currentTimeMillis();
				// The time stamp is kept across calls, so bursts of bad input show one toast per
				// 2000 ms.
				if (time - lastToastTime > 2000) {
					ToastUtils.makeText(this.listChooser.getContext(),
							"请输入范围内的页码1-" + this.listChooser.items.size(),
							Toast.LENGTH_SHORT).show();
					lastToastTime = time;
				}
			}
			inputChanged = true;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		inputChanged = false;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
