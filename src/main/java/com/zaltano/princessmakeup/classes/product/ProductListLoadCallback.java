/*
 * Drives the loading feedback around a review page request for the detail screen. It also merges
 * the returned rows into the shared products list that the adapter shows.
 */
package com.zaltano.princessmakeup.classes.product;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

import java.util.List;

/**
 * 元素项异步请求回调监控
 */
final class ProductListLoadCallback extends RequestCallback {

    final ProductDetailActivity activity;

    ProductListLoadCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        DataRefresher.getInstance().showLoading();
        activity.listView.showLoading(); // 加载前显示加载动画
    }

    @Override
    public void onFinish() {
        // isActive is cleared on every finish; SubmitCommentCallback sets it to true after a
        // comment is accepted.
        ProductDetailActivity.isActive = false;
        DataRefresher.getInstance().hideLoading();

        List latest = activity.dataLoader.getThreads();
        // Page 1, or a total count of zero or less, replaces the list, while later pages append to
        // it.
        if (activity.dataLoader.getPage() <= 1 || activity.dataLoader.getCount() <= 0) { // 第一页或无数据时清空
            activity.products.clear();
        }
        activity.products.addAll(latest);

        activity.adapter.notifyDataSetChanged();
        // Example: with a total of 25, the footer switches to "no more" once three pages of 10, 10
        // and 5 rows have been merged.
        if (activity.products.size() >= activity.dataLoader.getCount()) { // 已全部加载
            activity.listView.showNoMore();
        }
    }
}
