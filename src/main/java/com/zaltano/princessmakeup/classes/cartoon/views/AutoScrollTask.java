package com.zaltano.princessmakeup.classes.cartoon.views;

final class AutoScrollTask implements Runnable
{
	final UCartoonBannerGallery gallery;

	AutoScrollTask(UCartoonBannerGallery gallery)
	{
		this.gallery = gallery;
	}

	public final void run()
	{
		// 22 is KEYCODE_DPAD_RIGHT: move to the next banner
		gallery.guideGallery.onKeyDown(22, null);
		// Once paused is set, the task stops posting itself and scrolling ends until it is posted
		// again.
		if (!gallery.paused)
			gallery.handler.postDelayed(this, 5000L);
	}
}
