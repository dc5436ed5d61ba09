package com.zaltano.princessmakeup.classes.common.views;

import android.view.KeyEvent;

/**
 * Moves the banner one item to the right every five seconds. While scrolling is paused the task
 * keeps posting itself without moving, so resumeAutoScroll only has to clear the flag.
 */
final class GalleryAutoScrollTask implements Runnable {
	final MyGallery gallery;

	GalleryAutoScrollTask(MyGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		if (!this.gallery.scrollPaused) {
			// Moves one item, as a right key press on the gallery would.
			this.gallery.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		// Reposts every time, so the loop stops only when the task is removed from the handler.
		this.gallery.handler.postDelayed(this, 5000L);
	}
}
