/*
 * Handles a choice in the rating filter, sets the look of the rating tab, and reloads page 1 with
 * the new star level, in the same way as the age and skin callbacks.
 */
package com.zaltano.princessmakeup.classes.product;

import android.graphics.Color;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.ChooserCallback;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;

import java.util.HashMap;
import java.util.Map;

/** 点评星级条件选中回调  */
final class StarLevelCallback implements ChooserCallback {

    final ProductDetailActivity activity;

    StarLevelCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChosen(String key) {
        activity.starLevel = 0; // 反向匹配
        for (int i = 1; i < activity.ageKeys.length; i++) {
            if (activity.starKeys[i].equals(key)) {
                // Star keys map in reverse: index i gives level 6 - i, so i = 1 gives 5 and i = 5
                // gives 1, and no match keeps 0. The label is set inside the loop because it is
                // indexed by i, not by the stored level.
                activity.starLevel = (5 - i + 1);
                activity.ratingSortText.setText(activity.starLabels[i]);
                break;
            }
        }
        if (activity.starLevel == 0) {
            activity.ratingSortText.setTextColor(Color.BLACK);
        } else {
            activity.ratingSortText.setTextColor(activity.getResources().getColor(R.color.blue_bg));
        }
        // An unmatched key gets the default label here, since the loop labels only a match.
        if (activity.starLevel == 0) {
            activity.ratingSortText.setText(activity.starLabels[0]);
        }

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
