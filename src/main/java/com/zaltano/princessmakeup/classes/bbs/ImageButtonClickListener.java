/*
 * Handles the image editor's cancel button. In default mode it opens the system image chooser;
 * otherwise it launches the camera to write a timestamped JPEG into the Forum folder on external
 * storage. Both results come back to PubTopicActivity.onActivityResult, which hands them to
 * ImageThumbThread.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ImageButtonClickListener implements View.OnClickListener {
	/**
	 * 触发此监听事件的activity
	 */
	final PubTopicActivity activity;

	ImageButtonClickListener(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.imageEditView.isDefaultMode()) {
		    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		    intent.addCategory(Intent.CATEGORY_OPENABLE);
		    intent.setType("image/*");
		    // Request code 0 makes ImageThumbThread resolve the picked file from the returned
		    // intent's URI.
		    this.activity.startActivityForResult(
	    		Intent.createChooser(intent, "选择图片"),
	    		0
		    );
		} else {
			String folderPath = "";
			// folderPath stays empty when storage is not mounted, and the blank check below then
			// shows a toast instead of opening the camera.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/princessmakeup/Forum/";
				File dir = new File(folderPath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
			}
			if (ValueUtils.isBlank(folderPath)) {
				ToastUtils.makeText(this.activity.context, "拍照功能不可用，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
			} else {
				// Names follow bbs_yyyyMMddHHmmss.jpg, so two shots within the same second map to
				// the same file.
				String fileName = "bbs_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
				Uri mediaUri = Uri.fromFile(new File(folderPath, fileName));
				// Stored on the activity before the launch because, for request code 1,
				// ImageThumbThread reads imagePath rather than the returned intent.
				this.activity.imagePath = folderPath + fileName;
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
				this.activity.startActivityForResult(intent, 1);
			}
		}
	}
}
