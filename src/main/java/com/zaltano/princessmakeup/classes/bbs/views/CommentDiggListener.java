/*
 * Sends a dig request for a post when its dig button is tapped, unless the post is already marked
 * as dug; CommentDiggCallback handles the reply.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.alarm.Post;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.request.PostSender;

import java.util.HashMap;
import java.util.Map;

final class CommentDiggListener implements View.OnClickListener
{
	final UBBSCommentView commentView;
	private final Post post;

	CommentDiggListener(UBBSCommentView commentView, Post post)
	{
		this.commentView = commentView;
		this.post = post;
	}

	@Override
	public final void onClick(View v)
	{
		Cosmeapp.getInstance();
		// Taps while a login is needed are ignored.
		if (!Cosmeapp.needsLogin())
		{
			// A dig relation of "1" means the post is already dug, so only a toast saying so is
			// shown and no request goes out.
			if (this.post.getValue(Post.digRelationKey).equals("1"))
				ToastUtils.makeText(this.commentView.getContext(), "您已经赞过了哦！", Toast.LENGTH_SHORT).show();
			else
			{
				Map params = new HashMap();
				// Only the post id is sent, under "pid", with the "actdig" action.
				params.put("pid", this.post.getValue(Post.pidKey).toString());
				PostSender.submitRequest("actdig", params, new CommentDiggCallback(this, this.post));
			}
		}
	}
}
