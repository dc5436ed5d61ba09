package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the banner circular and the page buttons in step with the selected item.
 */
final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final MyGallery gallery;

	GalleryItemSelectedListener(MyGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try {
			// Positions 0 and pageCount + 1 are the copies added by wrapCircular; selecting one
			// jumps to the real item it copies.
			if (position == this.gallery.pageCount + 1) {
				this.gallery.gallery.setSelection(1);
			} else if (position == 0) {
				this.gallery.gallery.setSelection(this.gallery.pageCount);
			}
			// Called with the raw position, copies included, before the jump lands.
			MyGallery.updatePageButtons(this.gallery, position);
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
