/*
 * Opens PubTopicActivity to reply to a post or to edit it, provided no login is needed. A
 * PostRequest built from the post carries the action and goes in the "bbs_topic_info" extra.
 */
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

	CommentReplyListener(UBBSCommentView commentView, boolean isEdit, Post post)
	{
		this.commentView = commentView;
		this.isEdit = isEdit;
		this.post = post;
	}

	@Override
	public final void onClick(View v)
	{
		Cosmeapp.getInstance();
		if (!Cosmeapp.needsLogin())
		{
			Intent intent = new Intent();
			PostRequest topicInfo = new PostRequest();
			if (this.isEdit)
			{
				// The exact runtime class picks the action: a PostDetail is edited with
				// "acteditthread", and any other post, a PostDetail subclass included, with
				// "acteditreplie".
				if (this.post.getClass().equals(PostDetail.class))
					topicInfo.init(this.post, "acteditthread");
				else
					topicInfo.init(this.post, "acteditreplie");
			}
			else
				topicInfo.init(this.post, "actreplie");
			AppContext.getInstance();
			intent.setClass(AppContext.getCurrentActivity(), PubTopicActivity.class);
			intent.putExtra("bbs_topic_info", topicInfo);
			// The activity is started from the comment view's context, while the target class was
			// set against the current activity.
			this.commentView.getContext().startActivity(intent);
		}
	}
}
