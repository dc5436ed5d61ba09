/*
 * Opens the chooser that matches the tapped filter tab (rating, age or skin), chosen by view id;
 * taps on any other view do nothing.
 */
package com.zaltano.princessmakeup.classes.product;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class TabClickListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    TabClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.star_level_text: // 评星
                activity.ratingChooser.show();
                break;
            case R.id.age_level_text: // 年龄
                activity.ageChooser.show();
                break;
            case R.id.skin_level_text: // 皮肤
                activity.skinChooser.show();
                break;
            default:
                break;
        }
    }
}
