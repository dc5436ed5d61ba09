/*
 * Receives the prepared image file from ImageThumbThread and places it in the image editor.
 * Because the handler is created in onActivityResult, the message is handled on the thread that
 * created it.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zaltano.princessmakeup.classes.bbs.adapter.model.ImageAttachment;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

import java.io.File;

final class ImageHandler extends Handler {
	/**
	 * 相应事件的activity
	 */
	final PubTopicActivity activity;

	ImageHandler(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only messages with what 1 and a File in obj are acted on; all others are ignored.
		if (msg.what == 1 && msg.obj != null) {
			try {
				File f = (File)msg.obj;
				if (f != null) {
					// The editor is made visible first so that the new attachment appears at once.
					if (!this.activity.imageEditView.isShowing()) {
						this.activity.imageEditView.show();
					}
					// When messageEditView.hidden is true the new image goes to replaceImages;
					// otherwise it goes to bindImages.
					if (this.activity.messageEditView.hidden) {
						this.activity.imageEditView.replaceImages(new ImageAttachment(f.getAbsolutePath(), "0"));
					} else {
						this.activity.imageEditView.bindImages(new ImageAttachment(f.getAbsolutePath(), "0"));
					}
					// The first badge is recounted from the editor after the change.
					this.activity.extendView.setFirstBadge(this.activity.imageEditView.getImages().size());
				} else {
					ToastUtils.show("SD卡不可用, 请检查SD卡是否挂载！", Toast.LENGTH_SHORT);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
