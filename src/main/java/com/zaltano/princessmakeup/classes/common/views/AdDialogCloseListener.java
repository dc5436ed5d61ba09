package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

import com.zaltano.princessmakeup.R;

/**
 * Closes the ad dialog; a click on the image first runs the dialog's image listener.
 */
final class AdDialogCloseListener implements View.OnClickListener {

	final ImageAdDialog dialog;

	AdDialogCloseListener(ImageAdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.ad_image) {
			// imageClickListener must be set before the image can be clicked; it is called without
			// a null check.
			dialog.imageClickListener.onClick(view);
		}
		dialog.dismiss();
	}
}
