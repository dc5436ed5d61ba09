/*
 * Keeps the extend menu's first badge equal to the image editor's current image count each time
 * that list changes.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.classes.bbs.views.ImageListChangeListener;

// image edit listener
final class ImageCountListener implements ImageListChangeListener {
	/**
	 * 相应事件的activity
	 */
	final PubTopicActivity activity;

	ImageCountListener(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged() {
		this.activity.extendView.setFirstBadge(this.activity.imageEditView.getImages().size());
	}
}
