/*
 * Binds ReviewModel entries to review_item rows showing the reviewer's avatar, name, time,
 * message, age, skin-type badge and star rating. getView inflates a row once, keeps a
 * ReviewViewHolder in its tag, and reads each field from the model by string key. maxWidth is set
 * in the constructor and read by every ReviewViewHolder to cap the name width, and star painting
 * is left to ReviewViewHolder.setStars.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.social.DefaultImageListener;

import java.util.List;

public final class ReviewAdapter extends ArrayAdapter<ReviewModel> {
	private ImageLoadingListener loadingListener = new DefaultImageListener(R.drawable.default_image);

	private Activity activity;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	
	private DisplayImageOptions imageOptions;
	int maxWidth;
	
	public ReviewAdapter(Activity activity, List<ReviewModel> modelList) {
		super(activity, 0, modelList);
		this.activity = activity;
		
		this.imageLoader = ImageLoader.getInstance();
		this.imageOptions = ImageLoader.getAvatarOptions();
		// Screen width in pixels minus dipToPx(210); with a 1080 px screen and dipToPx returning
		// 420, the name may be at most 660 px wide.
		maxWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(this.getContext(), 210.0F);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ReviewViewHolder holder;
		if(convertView == null){
			convertView = this.activity.getLayoutInflater().inflate(R.layout.review_item, null);
			holder = new ReviewViewHolder(this, convertView);
			convertView.setTag(holder);
		}else{
			holder = (ReviewViewHolder) convertView.getTag();
		}
		
		ReviewModel model = this.getItem(position);
		
		// A missing "image_url" or "message" is read as an empty string so every later field
		// is still bound.
		try	{
			holder.adapter.imageLoader.displayImage(ValueUtils.toStr(model.getValue("image_url")), holder.avatar, holder.adapter.imageOptions, holder.adapter.loadingListener);
			
			holder.time.setText(ValueUtils.toStr(model.getValue("time")));
			holder.message.setText(ValueUtils.toStr(model.getValue("message")).trim());
			
			// The user block is hidden first and shown again only for a non-empty user_name, so a
			// recycled row never keeps the previous reviewer's block.
			holder.userLayout.setVisibility(View.GONE);
			
			//没有用户名 则隐藏用户信息布局
			if(ValueUtils.toStr(model.getValue("user_name")).length()>0){
				holder.userLayout.setVisibility(View.VISIBLE);
				holder.name.setText(ValueUtils.toStr(model.getValue("user_name")));
			}
			
			//年龄与肤质
			String tag = ValueUtils.toStr(model.getValue("age"));
			String skin_code = ValueUtils.toStr(model.getValue("skin_code"));
			// Known skin codes pick their badge. Anything else, an empty code included, resets the
			// badge to transparent so a reused row drops its old one.
			if (skin_code.equals("gan")) {// 干性
				holder.skinBadge.setBackgroundResource(R.drawable.bg_badge_gan);
			} else if (skin_code.equals("you")) { // 油性
				holder.skinBadge.setBackgroundResource(R.drawable.bg_badge_you);
			} else if (skin_code.equals("zhong")) {// 中性
				holder.skinBadge.setBackgroundResource(R.drawable.bg_badge_zhong);
			} else if (skin_code.equals("hun")) {// 混干
				holder.skinBadge.setBackgroundResource(R.drawable.bg_badge_hun);
			} else if (skin_code.equals("min")) {// 敏感
				holder.skinBadge.setBackgroundResource(R.drawable.bg_badge_min);
			} else{
				holder.skinBadge.setBackgroundColor(Color.TRANSPARENT);
			}
			
			// An empty age clears the text; "30" becomes "30岁".
			if (tag.equals("")) {
				holder.age.setText("");
			} else {
				holder.age.setText(tag + "岁");
			}

			// The holder parses and paints the rating, printing any failure and leaving the stars
			// as they were.
			holder.setStars(ValueUtils.toStr(model.getValue("star")));
		}catch(NullPointerException npe){
			npe.printStackTrace();
		}

		return convertView;
	}

}
