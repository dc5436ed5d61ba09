/*
 * Handles a choice in the age filter. It maps the chosen key to an index and shows the matching
 * label, in black for index 0 or in the blue color otherwise. It then clears both list caches and
 * reloads page 1 with all three current filter levels. ageLevel is stored on the shared activity,
 * so LoadMoreCallback sends the same value with later pages.
 */
package com.zaltano.princessmakeup.classes.product;

import android.graphics.Color;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.ChooserCallback;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 点评年龄条件选中回调
 */
final class AgeLevelCallback implements ChooserCallback {

    final ProductDetailActivity activity;

    AgeLevelCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(String key) {
        activity.ageLevel = 0;
        // The scan starts at 1 so that index 0 stays the fallback: a key that matches no later
        // entry leaves ageLevel at 0, which selects the unfiltered label.
        for (int i = 1; i < activity.ageKeys.length; i++) {
            if (activity.ageKeys[i].equals(key)) {
                activity.ageLevel = i;
                break;
            }
        }

        if (activity.ageLevel == 0) {
            activity.ageSortText.setTextColor(Color.BLACK);
        } else {
            activity.ageSortText.setTextColor(activity.getResources().getColor(R.color.blue_bg));
        }
        activity.ageSortText.setText(activity.ageLabels[activity.ageLevel]);
        activity.listView.showLoading(); // 排序开始，显示加载状态
        FooterMoreListView.clearCache();
        ProductDetailActivity.cache.clear();

        // Page 1 is requested with the age, skin and star levels together, so changing one filter
        // keeps the other two in effect.
        Map<String, String> data = new HashMap<String, String>(); // 加载高级搜索参数
        data.put("age_level", activity.ageLevel + "");
        data.put("skin", activity.skinLevel + "");
        data.put("star", activity.starLevel + "");
        activity.dataLoader.load(1, data); // 加载第一页
    }
}
