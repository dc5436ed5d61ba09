/*
 * Reports the outcome of submitting a post. It shows a title-bar spinner while the request runs.
 * On status "1" it opens the new thread or records the action, then closes the editor; on any
 * other status it shows the returned message as a toast.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.widget.Toast;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.request.PostSender;
import com.zaltano.princessmakeup.helpers.ActivityStats;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class PublishCallback extends RequestCallback {
	/**
	 * publish listener
	 */
	final PublishListener publishListener;
	
	PublishCallback(PublishListener publishListener) {
		this.publishListener = publishListener;
	}

	@Override
	public final void onStart() {
		this.publishListener.activity.titleBar.showLoading();
	}

	@Override
	public final void onResult(String status, String message) {
		// hide loading
		this.publishListener.activity.titleBar.hideLoading();

		// redirect, only once the post went through
		if (status.equals("1") && this.publishListener.activity.topicInfo.isNewThread()) {
			// A successful new thread opens its detail page with the tid PostSender recorded for
			// the last post. status must be non-null, since equals is called on it.
			Intent intent = new Intent();
			intent.setClass(this.publishListener.activity.context, BBSThreadDetailActivity.class);
			intent.putExtra("tid", ValueUtils.toInt(PostSender.getLastTid()));
			this.publishListener.activity.context.startActivity(intent);
		} else if (status.equals("1")) {
			// reset action
			BBSThreadDetailActivity.action = this.publishListener.activity.topicInfo.getAction();
		}

		// loading result
		if (!status.equals("1")) {
			// On failure the editor stays open, so the content can be sent again.
			ToastUtils.show(message, Toast.LENGTH_SHORT);
		} else {
			// On success the page statistics end and the editor closes. For non-new posts, the
			// static BBSThreadDetailActivity.action was set just above.
			ActivityStats.onPageEnd();
			this.publishListener.activity.context.finish();
		}
	}
}
