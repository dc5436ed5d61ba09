package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;

final class CommentCopyListener implements View.OnClickListener
{
	final UBBSCommentView commentView;
	private final String text;

	CommentCopyListener(UBBSCommentView paramUBBSCommentView, String paramString)
	{
		this.commentView = paramUBBSCommentView;
		this.text = paramString;
	}

	@Override
	public final void onClick(View paramView)
	{
		// getInstance runs before copyText.
		Cosmeapp.getInstance();
		Cosmeapp.copyText(this.text);
	}
}
