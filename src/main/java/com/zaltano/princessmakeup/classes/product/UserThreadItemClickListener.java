/*
 * Opens the product detail screen for a tapped review row and passes that row's product_id
 * converted to an int.
 */
package com.zaltano.princessmakeup.classes.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class UserThreadItemClickListener implements AdapterView.OnItemClickListener {

    final UserXindeThreadActivity activity;


    UserThreadItemClickListener(UserXindeThreadActivity userXindeThreadActivity) {
        activity = userXindeThreadActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions at or past items.size() are ignored, so taps beyond the loaded rows start
        // nothing.
        if (position < activity.items.size()) {
            Intent intent = new Intent();
            intent.putExtra("product_id", ValueUtils.toInt(activity.items.get(position).getValue("product_id")));
            AppContext.getInstance();
            // The intent is built for, and started from, AppContext's current activity rather than
            // from this listener's activity field.
            intent.setClass(AppContext.getCurrentActivity(), ProductDetailActivity.class);
            AppContext.getInstance();
            AppContext.getCurrentActivity().startActivity(intent);
        }
    }
}
