/*
 * Handles the server's reply to a favourite request: status "1" sets the button to its favourited
 * label, "2" to its plain label, any other status leaves the label as it is, and the server's
 * message is always toasted.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.widget.Toast;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

final class FavoriteResultCallback extends RequestCallback {
	FavoriteResultCallback(ThreadDetailBarListener parent) {
		this.parent = parent;
	}

	final ThreadDetailBarListener parent;

	@Override
	public final void onResult(String status, String message) {
		if (status.equals("1")) {
			this.parent.activity.favouriteButton.setText("已收藏");
		} else if (status.equals("2")) {
			this.parent.activity.favouriteButton.setText("收藏");
		}

		ToastUtils.makeText(this.parent.activity, message, Toast.LENGTH_SHORT).show();
	}
}
