/*
 * Runnable that moves a ListChooser's list and page input to a 1-based page number, but only while
 * the input is visible.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

final class PageInputUpdater implements Runnable {
	final ListChooser listChooser;
	private final int position;

	PageInputUpdater(ListChooser listChooser, int position) {
		this.listChooser = listChooser;
		this.position = position;
	}

	@Override
	public final void run() {
		if (this.listChooser.searchInput.getVisibility() == View.VISIBLE) {
			// The valid range is 1..items.size(); e.g. position 3 selects row 2 and shows "3",
			// while 0 or a number too large selects row 0 and shows "1".
			if (this.position > 0 && this.position <= this.listChooser.items.size()) {
				this.listChooser.listView.setSelection(this.position - 1);
				this.listChooser.searchInput.setText(this.position + "");
			} else {
				this.listChooser.listView.setSelection(0);
				this.listChooser.searchInput.setText("1");
			}
		}
	}
}
