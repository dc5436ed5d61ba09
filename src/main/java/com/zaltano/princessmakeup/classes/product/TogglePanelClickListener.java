/*
 * Hides the filter panel with a slide-out animation, using the same steps as
 * DismissPanelClickListener, and skips clicks that come within 500 ms of the shared lastClickTime.
 */
package com.zaltano.princessmakeup.classes.product;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zaltano.princessmakeup.R;

/**
 * 排序面板隐藏
 */
final class TogglePanelClickListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    TogglePanelClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (System.currentTimeMillis() - activity.lastClickTime >= 500) {
            if (activity.filterPanel.getVisibility() == View.GONE) {
                activity.filterPanel.setVisibility(View.GONE);
            } else {
                // Only an animated hide refreshes the timestamp, so the show listener can open the
                // panel again 500 ms later.
                activity.lastClickTime = System.currentTimeMillis();
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_out);
                activity.filterPanel.setAnimation(anim);
                anim.start();
                activity.filterPanel.setVisibility(View.GONE);
            }
        }
    }
}
