/*
 * Handles a choice in the skin filter. It finds the index of the chosen key, sets the color and
 * label of the skin tab, clears both list caches, and reloads page 1 with the current age, skin
 * and star levels. skinLevel is stored on the activity so that LoadMoreCallback sends it with
 * later pages.
 */
package com.zaltano.princessmakeup.classes.product;

import android.graphics.Color;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.ChooserCallback;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 肤质条件选中回调
 */
final class SkinLevelCallback implements ChooserCallback {

    final ProductDetailActivity activity; // 依赖于主Activity

    SkinLevelCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(String key) {
        activity.skinLevel = 0;
        // Index 0 is never matched, so it remains the result for an unknown key and gives the
        // default label in black.
        for (int i = 1; i < activity.ageKeys.length; i++) {
            if (activity.skinKeys[i].equals(key)) {
                activity.skinLevel = i;
                break;
            }
        }

        if (activity.skinLevel == 0) {
            activity.skinSortText.setTextColor(Color.BLACK);
        } else {
            activity.skinSortText.setTextColor(activity.getResources().getColor(R.color.blue_bg));
        }
        activity.skinSortText.setText(activity.skinLabels[activity.skinLevel]);

        activity.listView.showLoading(); // 排序开始，显示加载状态
        FooterMoreListView.clearCache();
        ProductDetailActivity.cache.clear();

        Map<String, String> data = new HashMap<String, String>(); // 加载高级搜索参数
        data.put("age_level", activity.ageLevel + "");
        data.put("skin", activity.skinLevel + "");
        data.put("star", activity.starLevel + "");
        activity.dataLoader.load(1, data); // 加载第一页
    }
}
