/*
 * Shows the "select an image file" toast. resolveImagePath posts this runnable through
 * AppContext's handler when a chosen file is not a photo, because that method runs on
 * ImageThumbThread.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

final class ImageFileToastRunnable implements Runnable {
	/**
	 * 相应事件的主体
	 */
	final PubTopicActivity activity; 
	
	ImageFileToastRunnable(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ToastUtils.makeText(this.activity.context, "请选择图片文件！", Toast.LENGTH_SHORT).show();
	}
}
