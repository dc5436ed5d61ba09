/*
 * Handles loading feedback and result merging for one page of the review list; each request gets
 * its own instance that holds its page number.
 */
package com.zaltano.princessmakeup.classes.product;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class UserThreadLoadCallback extends RequestCallback {

    final UserXindeThreadActivity activity;
    private final int position;

    UserThreadLoadCallback(UserXindeThreadActivity userXindeThreadActivity, int page) {
        activity = userXindeThreadActivity;
        position = page;
    }

    @Override
    public void onStart() {
        // Only page 1 resets the count label and shows loading, so later pages load quietly below
        // the existing rows.
        if (1 == position) {
            activity.countText.setText("点评   0");
            DataRefresher.getInstance().showLoading();
            activity.listView.showLoading(); // 加载前显示加载动画
        }
    }

    @Override
    public void onFinish() {
        DataRefresher.getInstance().hideLoading();
        // Page 1 replaces the rows and later pages append to them; once this page reaches
        // loader.pages (for example, page 3 of 3), the footer shows "no more".
        if (position <= 1) { // 第一页时清空
            activity.items.clear();
        }
        activity.items.addAll(activity.loader.getItems());

        activity.adapter.notifyDataSetChanged();
        activity.countText.setText("点评  " + activity.loader.count);

        if (position >= activity.loader.pages) { // 已到最后一页
            activity.listView.showNoMore();
        }
    }
}
