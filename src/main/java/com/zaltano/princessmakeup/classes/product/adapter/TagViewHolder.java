/*
 * Holds the two text views of one tag row, reusing the child_title and child_subtitle ids for the
 * tag name and product count.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.view.View;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

final class TagViewHolder {
	final TagListAdapter adapter;
    public TextView tagName;
    public TextView count;
	
	public TagViewHolder(TagListAdapter adapter, View view) {
		this.adapter = adapter;
		tagName = (TextView) view.findViewById(R.id.child_title);
		count = (TextView) view.findViewById(R.id.child_subtitle);
	}
}
