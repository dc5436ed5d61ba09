/*
 * Second image load listener tied to an image detail activity; its completion callback also has an
 * empty body, so the loads it observes trigger no UI change.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class ImageDetailLoadingListener extends SimpleImageLoadingListener {
	ImageDetailLoadingListener(ImageDetailActivity activity) {
		this.activity = activity;
	}
	final ImageDetailActivity activity;

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {}
}
