package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.Post;
import com.zaltano.princessmakeup.alarm.PostDetail;
import com.zaltano.princessmakeup.classes.bbs.PubTopicActivity;
import com.zaltano.princessmakeup.request.PostRequest;

final class CommentReplyListener implements View.OnClickListener
{
	final UBBSCommentView commentView;
	private final boolean isEdit;
	private final Post post;

	CommentReplyListener(UBBSCommentView paramUBBSCommentView, boolean paramBoolean, Post paramPost)
	{
		this.commentView = paramUBBSCommentView;
		this.isEdit = paramBoolean;
		this.post = paramPost;
	}

	@Override
	public final void onClick(View paramView)
	{
		Cosmeapp.getInstance();
		// Nothing happens when login is required.
		if (!Cosmeapp.needsLogin())
		{
			Intent localIntent = new Intent();
			PostRequest localPostRequest = new PostRequest();
			if (this.isEdit)
			{
				// A PostDetail edit is a thread edit; any other post type is a reply edit.
				if (this.post.getClass().equals(PostDetail.class))
					localPostRequest.init(this.post, "acteditthread");
				else
					localPostRequest.init(this.post, "acteditreplie");
			}
			else
				localPostRequest.init(this.post, "actreplie");
			AppContext.getInstance();
			localIntent.setClass(AppContext.getCurrentActivity(), PubTopicActivity.class);
			localIntent.putExtra("bbs_topic_info", localPostRequest);
			// Starts the activity from this view's context, although the class was resolved
			// against the app activity.
			this.commentView.getContext().startActivity(localIntent);
		}
	}
}
