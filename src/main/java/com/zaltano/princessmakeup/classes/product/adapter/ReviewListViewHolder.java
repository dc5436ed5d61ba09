/*
 * Finds the views of one user_review_list_item row once so ReviewListAdapter can rebind recycled
 * rows. The five star views are found by adding 0 to 4 to star1, which needs those ids to be
 * consecutive.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.view.View;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.MyImageView;

public final class ReviewListViewHolder {
	final ReviewListAdapter adapter;
    MyImageView avatar;
    TextView time;
    TextView message;
    View userLayout;
    View[] starViews;
	
	public ReviewListViewHolder(ReviewListAdapter adapter, View view) {
		this.adapter = adapter;
		this.starViews = new View[5];
		avatar = (MyImageView) view.findViewById(R.id.image);
		time = (TextView)view.findViewById(R.id.subtitle);
		message = (TextView)view.findViewById(R.id.info);
		userLayout = view.findViewById(R.id.content_layout);
		
		for (int i = 0; i < 5; i++) {
			this.starViews[i] = view.findViewById(R.id.star1 + i);
		}
	}

}
