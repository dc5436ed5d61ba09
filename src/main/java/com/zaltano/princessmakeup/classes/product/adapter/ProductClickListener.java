/*
 * Opens the profile page of the user behind a product row's avatar. It reads USER_ID from that
 * row's UserModel at click time and passes it to Cosmeapp.openUserPage.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.alarm.UserModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class ProductClickListener implements View.OnClickListener {
    final ProductViewHolder holder;
    private final UserModel item;

    ProductClickListener(ProductViewHolder holder, UserModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        String user_id = ValueUtils.toStr(this.item.getValue(UserModel.USER_ID));
        Cosmeapp.getInstance();
        Cosmeapp.openUserPage(user_id);
    }
}
