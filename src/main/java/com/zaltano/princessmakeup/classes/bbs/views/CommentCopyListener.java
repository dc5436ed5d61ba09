/*
 * Copies a comment's text when its view is clicked; the text is captured when the listener is
 * built.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;

final class CommentCopyListener implements View.OnClickListener
{
	final UBBSCommentView commentView;
	private final String text;

	CommentCopyListener(UBBSCommentView commentView, String text)
	{
		this.commentView = commentView;
		this.text = text;
	}

	@Override
	public final void onClick(View v)
	{
		// getInstance runs before copyText.
		Cosmeapp.getInstance();
		Cosmeapp.copyText(this.text);
	}
}
