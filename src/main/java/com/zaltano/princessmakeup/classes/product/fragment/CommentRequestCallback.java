/*
 * Wraps a comment request with the shared loading indicator. When the request finishes, it refills
 * the fragment's comment list from the product index cache and redraws the rows.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.catalog.ProductIndexCache;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class CommentRequestCallback extends RequestCallback {
	final LatestCommentFragment fragment;
	
	CommentRequestCallback(LatestCommentFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void onStart() {
	
		DataRefresher.getInstance().showLoading();
	}

	@Override
	public final void onFinish() {
	
		DataRefresher.getInstance().hideLoading();
		// The comment list is static, so it is shared by every fragment instance, and clearing it
		// first keeps rows from an earlier load from being listed twice.
		LatestCommentFragment.comments.clear();
		LatestCommentFragment.comments.addAll( ProductIndexCache.getInstance().getProducts());
		fragment.commentAdapter.notifyDataSetChanged();
	}
}
