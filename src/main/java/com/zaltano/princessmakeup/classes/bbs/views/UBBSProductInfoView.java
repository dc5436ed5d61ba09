/*
 * Renders one product card in a forum post: it inflates the product layout with a fixed
 * background. bindProduct then fills the layout through ProductItemViewHolder and makes the whole
 * card open the product through ProductInfoClickListener.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.product.adapter.ProductItemViewHolder;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.social.DefaultImageListener;

public class UBBSProductInfoView extends RelativeLayout{
	
	public UBBSProductInfoView(Context context) {
		super(context);
		initView();
	}
	public UBBSProductInfoView(Context context,AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		//加载产品详情
		LayoutInflater.from(getContext()).inflate(R.layout.u_bbs_view_product_info,this);
		//加载背景
		this.setBackgroundResource(R.drawable.bbs_product_small_bg_2);
	}
	/**
	 * Every call builds a new view holder over this view. Images use the avatar display options
	 * and fall back to default_image when they fail to load.
	 */
	public final void bindProduct(ReviewModel product){
		DefaultImageListener callback = new DefaultImageListener(R.drawable.default_image);
		DisplayImageOptions imgOptions = ImageLoader.getAvatarOptions();
		UBBSProductInfoView view = this ;
		// The holder wraps this card itself, so its fields come from the layout inflated in
		// initView.
		ProductItemViewHolder viewHolder = new ProductItemViewHolder(view) ;
		viewHolder.bind(view, com.nostra13.universalimageloader.core.ImageLoader.getInstance(), imgOptions, callback, product);
		//设置点击事件
		this.setOnClickListener(new ProductInfoClickListener(this, product));
	}
}
