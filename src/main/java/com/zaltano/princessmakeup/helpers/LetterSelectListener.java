/*
 * Jumps the brand list to the first brand under the letter picked on the side bar. It shows that
 * key in the title and in the floating overlay and restarts the overlay's 1500 ms hide timer.
 */
package com.zaltano.princessmakeup.helpers;

import android.view.View;

import com.zaltano.princessmakeup.classes.common.views.LetterChangeListener;

final class LetterSelectListener implements LetterChangeListener{

	final BrandSearchPanel owner;

	private LetterSelectListener(BrandSearchPanel panel){
		owner = panel;
	}
	LetterSelectListener(BrandSearchPanel panel, byte b){
		this(panel);
	}
	@Override
	public final void onLetterChanged(String letter) {
		// Letters with no brands have no map entry and are ignored.
		if (owner.letterPositions.get(letter) != null){
			int position = (Integer)(owner.letterPositions.get(letter));
			// Header views come before data rows, so their count is added: with one header, a key
			// whose first brand is at index 4 selects row 5.
			owner.listView.setSelection(position + owner.listView.getHeaderViewsCount());
			owner.titleView.setText((String)owner.letters.get(position));
			owner.overlayView.setText((String)owner.letters.get(position));
			owner.overlayView.setVisibility(View.VISIBLE);
			owner.handler.removeCallbacks(owner.hideOverlayTask);
			owner.handler.postDelayed(owner.hideOverlayTask, 1500);
		}
	}
}
