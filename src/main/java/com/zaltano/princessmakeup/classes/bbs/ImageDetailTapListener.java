/*
 * Toggles the image screen's bar when the zoomable photo is tapped, using the same barVisible flip
 * and slide animations as ImageDetailClickListener, so photo taps and view clicks share one
 * visibility state; the tap coordinates are ignored.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

final class ImageDetailTapListener implements OnPhotoTapListener {
	final ImageDetailActivity activity;

	ImageDetailTapListener(ImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPhotoTap(View view, float x, float y) {
		if (this.activity.barVisible) {
			this.activity.barVisible = false;
			this.activity.barView.startAnimation(this.activity.slideOutAnim);
			this.activity.barView.setVisibility(View.GONE);
		} else {
			this.activity.barVisible = true;
			this.activity.barView.startAnimation(this.activity.slideInAnim);
			this.activity.barView.setVisibility(View.VISIBLE);
		}
	}
}
