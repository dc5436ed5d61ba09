package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

import com.zaltano.princessmakeup.R;

/**
 * Taps on the areas above and below the list cancel the chooser; a tap on the title confirms the
 * item in the middle row and hands it to the callback.
 */
final class ListChooserClickListener implements View.OnClickListener {
	final ListChooser listChooser;

	ListChooserClickListener(ListChooser listChooser) {
		this.listChooser = listChooser;
	}

	@Override
	public final void onClick(View v) {
		// Only the title confirms; any other view cancels.
		if (v.getId() == R.id.horizontal_title) {
			// The list starts with paddingCount / 2 blank rows, so the item in the middle row has
			// the index of the first visible row.
			int index = this.listChooser.listView.getFirstVisiblePosition();
			this.listChooser.callback.onChosen((String) this.listChooser.items.get(index));
		}
		// Reached for every clicked view, so a confirm also hides, after the callback has run.
		this.listChooser.hide();
	}
}
