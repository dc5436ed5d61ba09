/*
 * Caches a brand row's header layout and its two name TextViews in the row's tag, so
 * BrandSearchAdapter can refill recycled rows without looking the views up again.
 */
package com.zaltano.princessmakeup.helpers;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	LinearLayout headerLayout;
	TextView chineseName;
	TextView englishName;
	final BrandSearchAdapter adapter;

    private ViewHolder(BrandSearchAdapter adapter) {
        this.adapter = adapter;
    }
    ViewHolder(BrandSearchAdapter adapter, byte b) {
        this(adapter);
    }
}
