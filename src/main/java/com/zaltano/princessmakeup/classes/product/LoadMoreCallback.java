/*
 * Loads the next page of the detail screen's review list when the list footer asks for more. It
 * resends the current age, skin and star levels so that later pages match the filtered first page.
 */
package com.zaltano.princessmakeup.classes.product;

import com.zaltano.princessmakeup.callback.FooterLoadListener;

import java.util.HashMap;
import java.util.Map;

final class LoadMoreCallback implements FooterLoadListener {

    final ProductDetailActivity activity;

    LoadMoreCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() { // 下一页
        // computePageCount gets a page size of 10; a result of 1 is skipped because the filter
        // callbacks load page 1 with the same parameters.
        int page = activity.listView.computePageCount(10);
        if (page > 1) { // 第一页默认关联加载，无需再次加载
            Map<String, String> data = new HashMap<String, String>();
            data.put("age_level", activity.ageLevel + "");
            data.put("skin", activity.skinLevel + "");
            data.put("star", activity.starLevel + "");

            activity.dataLoader.load(page, data);
        }
    }
}
