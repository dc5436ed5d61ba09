/*
 * Moves the banner gallery on by one item by sending it a right-arrow key. It then reposts itself
 * on the gallery's handler every 5000 ms until the gallery's paused flag is true.
 */
package com.zaltano.princessmakeup.classes.cartoon.views;

import android.view.KeyEvent;

final class AutoScrollTask implements Runnable
{
	final UCartoonBannerGallery gallery;

	AutoScrollTask(UCartoonBannerGallery gallery)
	{
		this.gallery = gallery;
	}

	public final void run()
	{
		// move to the next banner
		gallery.guideGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		if (!gallery.paused)
			gallery.handler.postDelayed(this, 5000L);
	}
}
