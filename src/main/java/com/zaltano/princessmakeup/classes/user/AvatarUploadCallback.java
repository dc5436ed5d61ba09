/*
 * Reports an avatar upload. When it starts, it shows an uploading toast, but only if the network
 * is available. On the result it shows the server message, and for status "1" it redisplays the
 * image at the activity's photoPath in the avatar view.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.image.ImageLoader;

final class AvatarUploadCallback extends RequestCallback {
	final AvatarBaseActivity activity;
	AvatarUploadCallback(final AvatarBaseActivity activity) {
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
			ImageLoader.display(activity.photoPath, activity.avatarView, ImageLoader.getAvatarOptions());
		}
	}
}
