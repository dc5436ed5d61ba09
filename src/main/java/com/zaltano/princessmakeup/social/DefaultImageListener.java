package com.zaltano.princessmakeup.social;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * Listener for the image loader holding the fallback resource id; both callbacks cast the view to
 * ImageView.
 */
public final class DefaultImageListener extends SimpleImageLoadingListener {

	private final int resId;

	public DefaultImageListener(int resId) {
		this.resId = resId;
	}

	@Override
	public final void onLoadingFailed(String s, View v, FailReason r) {
		((ImageView)v).setImageResource(resId);
	}
	
	@Override
	public final void onLoadingComplete(String s, View v, Bitmap b) {
		// An empty url (a user with no avatar) completes with no bitmap: the default shows then.
		if (b == null) {
			((ImageView)v).setImageResource(resId);
			return;
		}
		((ImageView)v).setImageBitmap(b);
	}
}
