/*
 * Opens the product detail screen for a tapped review in the comment list. It passes the review's
 * product_id as an int extra and starts from the activity that AppContext reports as current.
 */
package com.zaltano.princessmakeup.classes.home.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.product.ProductDetailActivity;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class CommentItemClickListener implements AdapterView.OnItemClickListener {
    CommentItemClickListener(UserHomeCommentList commentList) {
        this.list = commentList;
    }
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int index, long id) {
        // Taps at positions at or past items.size() start nothing, and every item must be a
        // ReviewModel for the cast below.
        if (index < this.list.items.size()) {
            Intent intent = new Intent();
            intent.putExtra("product_id", ValueUtils.toInt(((ReviewModel) this.list.items.get(index)).getValue("product_id")));
            AppContext.getInstance();
            intent.setClass(AppContext.getCurrentActivity(), ProductDetailActivity.class);
            AppContext.getInstance();
            AppContext.getCurrentActivity().startActivity(intent);
        }
    }

    final UserHomeCommentList list;
}
