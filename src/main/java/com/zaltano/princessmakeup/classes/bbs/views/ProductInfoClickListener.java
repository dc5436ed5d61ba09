/*
 * Click listener that opens ProductDetailActivity for one ReviewModel and passes its product_id as
 * an int extra.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.product.ProductDetailActivity;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class ProductInfoClickListener implements View.OnClickListener {
	final UBBSProductInfoView productView;
	private final ReviewModel product;

	ProductInfoClickListener(UBBSProductInfoView view, ReviewModel product) {
		this.productView =view;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		// ValueUtils.toInt converts the stored value, so the receiver has to read product_id with
		// getIntExtra, not as a string.
		int productId = ValueUtils
				.toInt(product.getValue("product_id"));
		intent.putExtra("product_id", productId);
		intent.setClass(AppContext.getInstance().getCurrentActivity(),
				ProductDetailActivity.class);
		// The Intent's component is built from AppContext's current activity, but the activity is
		// started through the product view's own context.
		productView.getContext().startActivity(intent);

	}
}
