/*
 * Hides the filter panel with a slide-out animation when clicked, and ignores clicks that come
 * within 500 ms of the last recorded panel click. lastClickTime is shared with the other panel
 * listeners, so a show click also blocks a quick hide.
 */
package com.zaltano.princessmakeup.classes.product;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zaltano.princessmakeup.R;

/**
 * 面板隐藏按钮事件响应
 */
final class DismissPanelClickListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    DismissPanelClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - activity.lastClickTime >= 500) {
            if (activity.filterPanel.getVisibility() == View.GONE) {
                activity.filterPanel.setVisibility(View.GONE);
            } else {
                // The timestamp is refreshed only when an animated hide runs, so taps on an
                // already hidden panel do not extend the 500 ms lockout.
                activity.lastClickTime = System.currentTimeMillis();
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_out);
                activity.filterPanel.setAnimation(anim);
                anim.start();
                activity.filterPanel.setVisibility(View.GONE);
            }
        }
    }
}
