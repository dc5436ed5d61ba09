/*
 * Holds the title, subtitle and icon views of one category row so ProductCategoryAdapter finds
 * them once per inflated row; only group rows fill the icon.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;

    final ProductCategoryAdapter adapter;

    CategoryViewHolder(ProductCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
