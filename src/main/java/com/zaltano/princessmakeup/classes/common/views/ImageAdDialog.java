package com.zaltano.princessmakeup.classes.common.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.zaltano.princessmakeup.R;

/**
 * A dialog showing one ad image from a local file, with a close button. Clicking the image runs
 * the image listener and closes the dialog.
 */
public class ImageAdDialog extends Dialog {

	private ImageView imageView;
	View.OnClickListener imageClickListener;

	public ImageAdDialog(Activity activity) {
		super(activity);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_push_dialog);
		imageView = (ImageView) findViewById(R.id.ad_image);
		// One listener serves both views and checks the view id to tell an image click from a
		// close.
		AdDialogCloseListener listener = new AdDialogCloseListener(this);
		imageView.setOnClickListener(listener);
		findViewById(R.id.close_btn).setOnClickListener(listener);
	}

	public final ImageAdDialog setImagePath(String path) {
		// decodeFile returns null for a missing or unreadable file, which leaves the image empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(path));
		return this;
	}

	public final ImageAdDialog setOnImageClickListener(View.OnClickListener listener) {
		this.imageClickListener = listener;
		return this;
	}
}
