package com.zaltano.princessmakeup.social;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Listener for the image loader holding the fallback resource id; both callbacks cast the view to
 * ImageView.
 */
final class DefaultImageListener extends com.b.a.b.a.k {

	private final int resId;

	DefaultImageListener(int resId) {
		this.resId = resId;
	}

	@Override
	public final void a(View v) {
		((ImageView)v).setImageResource(resId);
	}
	
	@Override
	public final void a(String s, View v, Bitmap b) {
		((ImageView)v).setImageBitmap(b);
	}
}
