/*
 * Shows the filter panel with a slide-in animation from the bottom, unless the last recorded panel
 * click was less than 500 ms ago.
 */
package com.zaltano.princessmakeup.classes.product;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zaltano.princessmakeup.R;

/**
 * 排序显示面板
 */
final class ShowPanelClickListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    ShowPanelClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - activity.lastClickTime >= 500) {
            // Storing the time here also blocks the dismiss and toggle listeners for the next 500
            // ms, because they read the same lastClickTime.
            activity.lastClickTime = System.currentTimeMillis();
            activity.filterPanel.setVisibility(View.VISIBLE);

            /** 动画底部进入 */
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_in);
            activity.filterPanel.setAnimation(anim);
            anim.start();
        }
    }
}
