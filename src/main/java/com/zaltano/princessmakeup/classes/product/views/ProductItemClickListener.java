/*
 * Handles taps on rows of the product list view and acts only for positions inside its items list.
 * If the hosting activity's intent carries the "from_bbs_add_productinfo" extra, the tapped item
 * is sent back as the activity result with code 1025, and the activity finishes with no transition
 * animation. Otherwise the item is read as a ReviewModel, and its product_id opens
 * ProductDetailActivity from the app's current activity.
 */
package com.zaltano.princessmakeup.classes.product.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.classes.product.ProductDetailActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.Serializable;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
  final UProductListView listView;

  ProductItemClickListener(UProductListView listView) {
    this.listView = listView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions at or beyond items.size(), such as an extra row below the data, are ignored and
    // never index the list.
    if (position < this.listView.items.size()) {
      if (this.listView.activity.getIntent().hasExtra("from_bbs_add_productinfo")) {
        Intent intent = new Intent();
        // The whole item is put in the intent, so it must be Serializable or this cast throws.
        intent.putExtra("product_info", (Serializable) this.listView.items.get(position));
        this.listView.activity.setResult(1025, intent);
        this.listView.activity.finish();
        this.listView.activity.overridePendingTransition(0, 0);
      } else {
        Intent intent = new Intent();
        intent.putExtra("product_id", ValueUtils.toInt(((ReviewModel) this.listView.items.get(position)).getValue("product_id")));
        AppContext.getInstance();
        intent.setClass(AppContext.getCurrentActivity(), ProductDetailActivity.class);
        AppContext.getInstance();
        AppContext.getCurrentActivity().startActivity(intent);
      }
    }
  }
}
