/*
 * Reports a background upload. When it starts, it shows an uploading toast if the network is
 * available. On the result it shows the server message, and for status "1" it displays
 * activity.photoPath in the background view.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.image.ImageLoader;

final class BackgroundUploadCallback extends RequestCallback {
	final AvatarBaseActivity activity;
	BackgroundUploadCallback(final AvatarBaseActivity activity) {
		this.activity = activity;
	}
	@Override
    public final void onStart() {
		if(HttpUtil.isNetworkAvailable(activity)){
			AppDialogs.showAnimatedToast("正在上传...", -1);
		}
    }
    
	@Override
    public final void onResult(final String status, final String msg) {
    	activity.showMessage(msg);
		if (status.equals("1")) {
			ImageLoader.init();
			// The background reuses the avatar display options.
			ImageLoader.display(activity.photoPath, activity.backgroundView, ImageLoader.getAvatarOptions());
		}
	}
}
