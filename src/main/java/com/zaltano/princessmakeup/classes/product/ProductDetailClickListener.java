/*
 * Handles taps on the three action buttons of the product detail info area. Each branch first
 * checks Cosmeapp.needsLogin and does nothing more when it returns true. Want and used act as
 * toggles: the current flag in filterState picks the opposite action, which is passed to
 * postMessage with the product id. Thread opens PublishCommentActivity with the loaded product and
 * its id, or shows a toast while the detail data is not yet loaded.
 */
package com.zaltano.princessmakeup.classes.product;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;

final class ProductDetailClickListener implements View.OnClickListener {

    final ProductDetailActivity activity;

    ProductDetailClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_info_want: // 想买
                Cosmeapp.getInstance();
                if (!Cosmeapp.needsLogin()) {
                    // Example: when wanted is true the tap sends unwant; when it is false the tap
                    // sends want.
                    String type = activity.filterState.wanted ? "unwant" : "want";
                    activity.postMessage(activity.productId, type);
                }

                break;
            case R.id.product_info_used: // 买过
                Cosmeapp.getInstance();
                if (!Cosmeapp.needsLogin()) {
                    String type = activity.filterState.used ? "unused" : "used";
                    activity.postMessage(activity.productId, type);
                }

                break;
            case R.id.product_info_thread: // 点评
                Cosmeapp.getInstance();
                if (!Cosmeapp.needsLogin()) {
                    if (activity.detailLoader != null && activity.detailLoader.getProduct() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("detail_info", activity.detailLoader.getProduct());
                        // The id passed on is read from this activity's own launch intent and is 0
                        // when that extra is absent.
                        intent.putExtra("product_id", activity.getIntent().getIntExtra("product_id", 0));
                        ActivityNavigator.start(intent, activity, PublishCommentActivity.class);
                    } else {
                        ToastUtils.makeText(activity, "数据未加载...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
