/*
 * Passes a click on its view to the comment fragment's brand-button handler, whichever view was
 * clicked.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;

final class BrandClickListener implements View.OnClickListener {
	final LatestCommentFragment fragment;
	
	BrandClickListener(LatestCommentFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		fragment.brandBtnClicked();
	}
}
