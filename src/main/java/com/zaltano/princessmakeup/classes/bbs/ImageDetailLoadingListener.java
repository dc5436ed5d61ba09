package com.zaltano.princessmakeup.classes.bbs;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.k;

/**
 * Image loading listener whose completion callback does nothing.
 */
final class ImageDetailLoadingListener extends k {
	ImageDetailLoadingListener(ImageDetailActivity instance) {
		this.activity = instance;
	}
	final ImageDetailActivity activity;

	@Override
	public final void a(String s, View view, Bitmap bitmap) {}
}
