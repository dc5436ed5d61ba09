/*
 * When the footer asks for more, this computes the next page from the loader's page size and calls
 * loadPage only for pages above 1, because onResume already loads page 1.
 */
package com.zaltano.princessmakeup.classes.product;

import com.zaltano.princessmakeup.callback.FooterLoadListener;

final class UserThreadLoadMoreCallback implements FooterLoadListener {
   
    final UserXindeThreadActivity activity;
    
    UserThreadLoadMoreCallback(UserXindeThreadActivity userXindeThreadActivity) {
        activity = userXindeThreadActivity;
    }

    @Override
    public void onLoadMore() {
        int page = activity.listView.computePageCount(activity.loader.pageSize);
        if (page > 1) { // 第一页默认关联加载
            activity.loadPage(page);
        }
    }
}
