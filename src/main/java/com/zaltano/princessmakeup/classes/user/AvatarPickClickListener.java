/*
 * Handles a choice in the picture dialog. If external storage is mounted, it makes sure the
 * portrait folder exists and builds two file names from one timestamp. It stores the crop path,
 * the crop file and both file URIs on the shared activity, then opens the gallery picker for
 * choice 0 or camera capture for choice 1. Otherwise it shows a short toast that the card is
 * unavailable.
 */
package com.zaltano.princessmakeup.classes.user;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class AvatarPickClickListener implements DialogInterface.OnClickListener {
	final AvatarBaseActivity activity;
	AvatarPickClickListener(final AvatarBaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (Environment.getExternalStorageState().equals("mounted")) {
			final File file = new File(AvatarBaseActivity.PORTRAIT_DIR);
			if (!file.exists()) {
				file.mkdirs();
			}
			// Both names share one second-precision stamp: a 14-digit stamp S gives princess_S.jpg
			// as camera input and princess_crop_S.jpg as crop output.
			final String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			final String inputFileName = "princess_"+timeStamp+".jpg";
			final String outputFileName = "princess_crop_"+timeStamp+".jpg";
			// The crop output path is stored before either branch so the upload callbacks can
			// later display the image from activity.photoPath.
			activity.photoPath = AvatarBaseActivity.PORTRAIT_DIR + outputFileName;
			activity.photoFile = new File(activity.photoPath);
			activity.cropInputUri = Uri.fromFile(new File(AvatarBaseActivity.PORTRAIT_DIR, inputFileName));
			activity.cropOutputUri = Uri.fromFile(activity.photoFile);
			// Any other index still updates the activity's paths but starts nothing.
			if (which == 0) {
				AvatarBaseActivity.openGalleryPicker(activity.cropOutputUri);
			} else if (which == 1) {
				activity.captureImage(activity.cropInputUri);
			}
		} else {
			ToastUtils.makeText(activity, R.string.sdcard_unavailable, Toast.LENGTH_SHORT).show();
		}
	}
}
