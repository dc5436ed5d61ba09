/*
 * Routes the detail screen's title bar buttons: the left one calls the activity's back(), and the
 * right one calls the static shareProduct with this activity.
 */
package com.zaltano.princessmakeup.classes.product;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class ProductDetailTitleListener implements DialogButtonListener {

    final ProductDetailActivity activity;

    ProductDetailTitleListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftBtnClicked() {
        activity.back();
    }

    @Override
    public void rightBtnClicked() {
        ProductDetailActivity.shareProduct(activity);
    }
}
