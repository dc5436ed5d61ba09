/*
 * Passes a click on its view to the comment fragment's catalog-button handler, whichever view was
 * clicked.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;

final class CatalogClickListener implements View.OnClickListener {
	final LatestCommentFragment fragment;
	
	CatalogClickListener(LatestCommentFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		fragment.catalogBtnClicked();
	}
}
