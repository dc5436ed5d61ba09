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

	CommentDiggListener(UBBSCommentView paramUBBSCommentView, Post paramPost)
	{
		this.commentView = paramUBBSCommentView;
		this.post = paramPost;
	}

	@Override
	public final void onClick(View paramView)
	{
		Cosmeapp.getInstance();
		// Taps while a login is needed are ignored.
		if (!Cosmeapp.needsLogin())
		{
			// A relation value of 1 means already liked, so no request is sent.
			if (this.post.getValue(Post.digRelationKey).equals("1"))
				ToastUtils.makeText(this.commentView.getContext(), "您已经赞过了哦！", Toast.LENGTH_SHORT).show();
			else
			{
				Map localHashMap = new HashMap();
				localHashMap.put("pid", this.post.getValue(Post.pidKey).toString());
				PostSender.submitRequest("actdig", localHashMap, new CommentDiggCallback(this, this.post));
			}
		}
	}
}
