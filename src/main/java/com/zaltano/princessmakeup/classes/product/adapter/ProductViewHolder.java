/*
 * Keeps the views of one product_item row, found once, so ProductAdapter's getView can rebind
 * recycled rows without searching again. The constructor also caps the title width at the
 * adapter's maxNameWidth, so the adapter must compute that value before creating any holder.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public final class ProductViewHolder {
	final ProductAdapter adapter;
    ImageView image;
    TextView title;
    TextView subtitle;
    TextView info;
    TextView age;
    ImageView skinTypeBadge;
    ImageView levelBadge;
	
	public ProductViewHolder(ProductAdapter adapter, View view) {
		this.adapter = adapter;
		image = (ImageView)view.findViewById(R.id.image);
		title = (TextView)view.findViewById(R.id.title);
		subtitle = (TextView)view.findViewById(R.id.subtitle);
		info = (TextView)view.findViewById(R.id.info);
		age = (TextView)view.findViewById(R.id.age);
		skinTypeBadge = (ImageView)view.findViewById(R.id.skin_code);
		levelBadge = (ImageView)view.findViewById(R.id.level_badge);
		
		this.title.setMaxWidth(this.adapter.maxNameWidth);
	}
}
