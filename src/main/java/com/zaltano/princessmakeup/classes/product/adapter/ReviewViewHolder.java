/*
 * Holds the views of one review_item row, found once when the row is inflated, and paints its five
 * star backgrounds from a rating string.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.MyImageView;

public final class ReviewViewHolder {
	final ReviewAdapter adapter;
    MyImageView avatar;
    TextView name;
    TextView time;
    TextView message;
    TextView age;
    ImageView skinBadge;
    View userLayout;
    View[] starViews;
	
	public ReviewViewHolder(ReviewAdapter adapter, View view) {
		this.adapter = adapter;
		this.starViews = new View[5];
		avatar = (MyImageView) view.findViewById(R.id.image);
		name = (TextView)view.findViewById(R.id.title);
		time = (TextView)view.findViewById(R.id.subtitle);
		message = (TextView)view.findViewById(R.id.info);
		age = (TextView)view.findViewById(R.id.age);
		skinBadge = (ImageView)view.findViewById(R.id.skin_code);
		userLayout = view.findViewById(R.id.user_layout);
		
		// Reads ReviewAdapter.maxWidth, so the adapter's constructor must set it before any holder
		// is made.
		this.name.setMaxWidth(this.adapter.maxWidth);
		
		for (int i = 0; i < 5; i++) {
			this.starViews[i] = view.findViewById(R.id.star1 + i);
		}
	}

	/**
	 * Strips spaces, parses the rating and paints star i red when i + 1 is at most the rating, so
	 * "4" gives four red stars and one white. Any exception, for example from an empty string, has
	 * its stack trace printed and the stars stay as they were.
	 */
	public final void setStars( String star_str) {
		int star;

		try {
			star = Integer.parseInt(star_str.replaceAll(" ", ""));

			for (int i = 0; i < 5; i++) {
				if (i + 1 <= star) {
					this.starViews[i].setBackgroundResource(R.drawable.timeline_star_rad);
				} else {
					this.starViews[i].setBackgroundResource(R.drawable.timeline_star_white);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
