/*
 * Handles the two buttons of a comment-fragment dialog. The left one finishes the hosting
 * activity, and the right one marks the product index cache stale before reloading the comments.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.catalog.ProductIndexCache;
import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class CommentDialogListener implements DialogButtonListener {
	final LatestCommentFragment fragment;
	
	CommentDialogListener(LatestCommentFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void leftBtnClicked() {
		fragment.getActivity().finish();
	}
	@Override
	public final void rightBtnClicked() {
		ProductIndexCache.markStale();
		fragment.loadComments();
	}
}
