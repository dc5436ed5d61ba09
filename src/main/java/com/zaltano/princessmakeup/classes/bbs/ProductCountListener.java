/*
 * Keeps the extend menu's second badge equal to the product count after the product editor reports
 * that it was cleared.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.classes.bbs.views.ProductEditCallback;

// product edit listener
final class ProductCountListener implements ProductEditCallback {
	/**
	 * 相应事件的activity
	 */
	final PubTopicActivity activity;

	ProductCountListener(PubTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCleared() {
		this.activity.extendView.setSecondBadge(this.activity.productEditView.getProducts().size());
	}
}
