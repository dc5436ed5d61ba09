/*
 * Opens the product list for one subcategory when its row is tapped, reading the subcategory's
 * name and id from the category cache at click time through ProductCategoryAdapter.getProduct.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.product.ProductListActivity;

final class ChildClickListener implements View.OnClickListener {
    final ProductCategoryAdapter adapter;
    private final int groupPosition;
    private final int childPosition;

    ChildClickListener(ProductCategoryAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, ProductListActivity.class);
        intent.putExtra("title", ProductCategoryAdapter.getProduct(this.groupPosition, this.childPosition).getName());
        intent.putExtra("min_id", ProductCategoryAdapter.getProduct(this.groupPosition, this.childPosition).getId());
        // If the screen showing the categories was itself opened with the from_bbs_add_productinfo
        // extra, the flag is passed on and the list is started for a result with request code 0,
        // so its result returns to this activity; otherwise a plain start is used.
        if(this.adapter.activity.getIntent().hasExtra("from_bbs_add_productinfo")){
        	intent.putExtra("from_bbs_add_productinfo", true);
        	this.adapter.activity.startActivityForResult(intent, 0);
        }else{
        	this.adapter.activity.startActivity(intent);
        }
    }
}
