/*
 * Sends one favourite action of the given type for a product through ProductApi and then shows a
 * toast for that type. All of this runs between showing and hiding the info view's progress
 * indicator, and in that order inside run().
 */
package com.zaltano.princessmakeup.classes.product;

import com.zaltano.princessmakeup.api.ProductApi;

import java.util.HashMap;
import java.util.Map;

/** 异步请求 */
final class FavouriteRunnable implements Runnable {

    final ProductDetailActivity activity; // 上下文
    private final int productId;
    private final String type;

    FavouriteRunnable(ProductDetailActivity activity, String type, int productId) {
        this.activity = activity;
        this.type = type;
        this.productId = productId;
    }

    @Override
    public void run() { // 异步请求
        activity.infoView.showProgress();

        // 异步请求提交到后端
        Map<String, String> data = new HashMap<String, String>();
        data.put("type", type);
        // The id goes in as its decimal string because the request map holds only strings.
        data.put("product_id", productId + "");
        ProductApi.postProduct("actfav", data);

        activity.showToast(type);

        activity.infoView.hideProgress();
    }
}
