/*
 * Runs in the background between picking or shooting a photo and showing it. It resolves the
 * source path, makes sure a copy prefixed thumb_ exists in the Forum folder on external storage,
 * then sends that File to the handler as message 1. It writes the activity's shared imagePath
 * field, which the camera listeners set beforehand for request code 1.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.zaltano.princessmakeup.helpers.FileCopier;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.File;

final class ImageThumbThread extends Thread {
	/**
	 * request code
	 */
	private final int requestCode;
	
	/**
	 * target intent data
	 */
	private final Intent data;

	/**
	 * image handler
	 */
	private final Handler handler;
	
	/**
	 * 相应事件的activity
	 */
	final PubTopicActivity activity;

	ImageThumbThread(PubTopicActivity activity, int requestCode, Intent data, Handler handler) {
		this.activity = activity;
		this.requestCode = requestCode;
		this.data = data;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// Gallery results (request code 0) resolve their path from the intent, while camera
		// results keep the stored path. A null path, which resolveImagePath returns for
		// non-photos, skips everything below.
		if (this.requestCode == 0) {
			this.activity.imagePath = this.activity.resolveImagePath(this.data);
		}
		
		if (this.activity.imagePath != null) {
			String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/princessmakeup/Forum/";
			File f = new File(folderPath);
			if (!f.exists()) {
				f.mkdirs();
			}
			
			// 缩略图
			String imageName = this.activity.imagePath;
			if (ValueUtils.isBlank(imageName)) {
				imageName = "";
			} else {
				// Keeps only the file name, so /x/DCIM/a.jpg becomes a.jpg.
				imageName = imageName.substring(imageName.lastIndexOf(File.separator) + 1);
			}
			String imagePath = folderPath + imageName;
			File thumbFile;
			// A thumb_ file already in the Forum folder is reused as it is, so picking a prepared
			// copy does not produce thumb_thumb_.
			if (imageName.startsWith("thumb_") && new File(imagePath).exists()) {
				thumbFile = new File(imagePath);
			} else {
				// Otherwise the target is Forum/thumb_a.jpg, copied from the source with
				// FileCopier only when it does not exist yet.
				imagePath = folderPath + "thumb_" + imageName;
				if (new File(imagePath).exists()) {
					thumbFile = new File(imagePath);
				} else {
					FileCopier.copy(this.activity.imagePath, imagePath);
					thumbFile = new File(imagePath);
				}
			}
			Message msg = new Message();
			// Message code 1 is the only code ImageHandler acts on.
			msg.what = 1;
			msg.obj = thumbFile;
			this.handler.sendMessage(msg);
		}
	}
}
