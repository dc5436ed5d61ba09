/*
 * Handles the server reply to a dig request. On status "1" it raises the count shown in the
 * comment view by one, restyles that view, stores the new count on the post and marks the post as
 * dug; the server message is toasted in every case.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.widget.Toast;

import com.zaltano.princessmakeup.alarm.Post;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class CommentDiggCallback extends RequestCallback {
	final CommentDiggListener diggListener;
	private final Post post;

	CommentDiggCallback(CommentDiggListener diggListener,
			Post post) {
		this.diggListener = diggListener;
		this.post = post;
	}

	@Override
	public final void onResult(String status, String message) {
		if (status.equals("1")) {
			// The new count comes from the text now on screen, not from the post, so "12" becomes
			// 13.
			int count = 1 + ValueUtils
					.toInt(this.diggListener.commentView.countView.getText());
			this.diggListener.commentView.countView
					.setBackgroundResource(2130837895);
			this.diggListener.commentView.countView.setText(String.valueOf(count));
			this.post.setField(Post.digKey, String.valueOf(count));
			this.post.markDigged();
		}
		ToastUtils.makeText(
				this.diggListener.commentView.getContext(), message, Toast.LENGTH_SHORT)
				.show();
	}
}
