package com.zaltano.princessmakeup.classes.bbs;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * Image loading listener whose completion callback does nothing.
 */
final class ImageDetailImageLoadListener extends SimpleImageLoadingListener {
	ImageDetailImageLoadListener(ImageDetailActivity instance) {
		this.activity = instance;
	}
	final ImageDetailActivity activity;

	@Override
	public final void onLoadingComplete(String s, View view, Bitmap bitmap) {}
}
