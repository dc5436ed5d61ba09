package com.zaltano.princessmakeup.classes.product;

import android.view.View;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

/** 产品详细信息异步请求回调 */
final class ProductDetailLoadCallback extends RequestCallback {

    final ProductDetailActivity activity;

    ProductDetailLoadCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only the global loading state starts here; the list stays hidden until onFinish.
        DataRefresher.getInstance().showLoading();
    }

    @Override
    public void onFinish() {
        // The list is made visible once detail arrives, then the info header is refreshed from it.
        activity.listView.setVisibility(View.VISIBLE);
        activity.refreshInfo();
    }
}
