/*
 * Caches the views of one product_list_item row and fills them from a ReviewModel. bind sizes and
 * loads the image, writes the name, price and review count, then calls setStars with the row's
 * root view to paint five star backgrounds.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.MyImageView;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;

public final class ProductItemViewHolder {
	MyImageView image;
    TextView title;
    TextView price;
    TextView reviewCount;
    TextView index;
	
	public ProductItemViewHolder(View view) {
		image = (MyImageView)view.findViewById(R.id.product_image);
		title = (TextView)view.findViewById(R.id.product_name);
		price = (TextView)view.findViewById(R.id.product_price);
		reviewCount = (TextView)view.findViewById(R.id.review_count);
		index = (TextView)view.findViewById(R.id.product_index);
	}
	
	/**
	 * Spaces are removed before parsing. "3" paints stars 1 to 3 red and stars 4 and 5 white, a
	 * value over 5 paints all five red, and 0 or less paints all of them white. A value that fails
	 * to parse has its stack trace printed and leaves the stars unchanged.
	 */
	private static void setStars(final View convertView, String star_str) {
		int star;

		try {
			star = Integer.parseInt(star_str.replaceAll(" ", ""));

			for (int i = 0; i < 5; i++) {
				if (i + 1 <= star) {
					convertView.findViewById(R.id.star1 + i).setBackgroundResource(R.drawable.timeline_star_rad);
				} else {
					convertView.findViewById(R.id.star1 + i).setBackgroundResource(R.drawable.timeline_star_white);
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
	
	public final void bind(View v, ImageLoader imageLoader, DisplayImageOptions imageOptions, ImageLoadingListener loadingListener, ReviewModel model){
		// The image is forced to a square of 56 dp converted to pixels for the activity that
		// AppContext reports as current. The params object is changed and then set back so the
		// view lays itself out again.
		ViewGroup.LayoutParams iParams = image.getLayoutParams();
		AppContext.getInstance();
		iParams.width = DisplayUtils.dipToPx(AppContext.getCurrentActivity(), 56.0F);
		iParams.height = iParams.width;
		this.image.setLayoutParams(iParams);
		
		String price_str = ValueUtils.toStr(model.getValue("price"));
		String image_url = ValueUtils.toStr(model.getValue("image_url"));
		
		// Only a trailing ".00" is removed, so "128.00" shows as "￥128" while "128.50" keeps its
		// decimals.
		if(price_str.endsWith(".00")){
			price_str = price_str.substring(0, price_str.length() - 3);
		}
		imageLoader.displayImage(image_url, this.image, imageOptions, loadingListener);
		
		this.title.setText(ValueUtils.toStr(model.getValue("product_name")));
		this.price.setText("￥" + price_str);
		
		String threads = ValueUtils.toStr(model.getValue("threads"));
		
		// A count of exactly "0" shows the no-reviews text; any other value, for example "12", is
		// shown as "12条点评".
		if(threads.equals("0")){
			this.reviewCount.setText("暂无点评");
		}else{
			this.reviewCount.setText(threads + "条点评");
			
		}
		// The row view v is passed rather than this holder, because setStars looks up the star
		// views on it each time.
		setStars(v, ValueUtils.toStr(model.getValue("stars")));
	}
}
