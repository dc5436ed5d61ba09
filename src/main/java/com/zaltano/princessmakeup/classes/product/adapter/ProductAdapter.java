/*
 * Binds a list of UserModel entries to product_item rows, each showing an avatar, user name, time,
 * message, a five-star rating, a skin-type badge, a level badge and an age. getView inflates a row
 * once, stores a ProductViewHolder in its tag and reuses that holder on recycled rows, reading
 * each field from the model through ValueUtils.toStr. Avatars load through the shared image loader
 * with head_default as placeholder, and tapping an avatar hands the row's model to a
 * ProductClickListener. maxNameWidth is computed once in the constructor and read by every holder
 * to cap the name width.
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
import com.zaltano.princessmakeup.alarm.UserModel;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.social.DefaultImageListener;

import java.util.List;

public final class ProductAdapter extends ArrayAdapter<UserModel> {
	private ImageLoadingListener loadingListener = new DefaultImageListener(R.drawable.head_default);

	private Activity activity;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	
	private DisplayImageOptions imageOptions;
	
	/**
	 * Widest the user name may be. Each ProductViewHolder reads it when it is created, and the
	 * constructor sets it before the list asks for any row.
	 */
	int maxNameWidth;

	public ProductAdapter(Activity activity, List<UserModel> objects) {
		super(activity, 0, objects);
		this.activity = activity;

		this.imageLoader = ImageLoader.getInstance();
		imageOptions = ImageLoader.getAvatarOptions();
		// Screen width in pixels minus dipToPx(200); for example, a 1080 px screen with dipToPx
		// returning 400 gives 680.
		maxNameWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(this.getContext(), 200.0F);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are plain positions, so they shift when items are added or removed.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;

		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(R.layout.product_item, null);
			holder = new ProductViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		
		UserModel model = this.getItem(position);
		
		// The placeholder is set first so a recycled row does not show the previous user's avatar
		// while the new one loads.
		holder.image.setImageResource(R.drawable.head_default);
		
		holder.adapter.imageLoader.displayImage(ValueUtils.toStr(model.getValue(UserModel.AVATAR)), holder.image, holder.adapter.imageOptions, holder.adapter.loadingListener);
		
		holder.subtitle.setText(ValueUtils.toStr(model.getValue(UserModel.TIME)));
		holder.info.setText(ValueUtils.toStr(model.getValue(UserModel.MESSAGE)));
		holder.title.setText(ValueUtils.toStr(model.getValue(UserModel.USER_NAME)));

		
		int star;
		String star_str = ValueUtils.toStr(model.getValue(UserModel.STAR));
		
		try {
			// Spaces are stripped before parsing, so " 4 " becomes 4 and the loop paints stars 1
			// to 4 red and star 5 white. A value above 5 paints all five red and 0 or less paints
			// none. Text that fails to parse throws NumberFormatException, which the
			// RuntimeException handler prints, and the stars stay as they were.
			star = Integer.parseInt(star_str.replaceAll(" ", "")); 

			for (int i = 0; i < 5; i++) {
				if (i + 1 <= star) {
					// The five star ids are addressed as star1 + i, which needs them to be
					// consecutive integers.
					convertView.findViewById(R.id.star1 + i).setBackgroundResource(
							R.drawable.timeline_star_rad);
				} else {
					convertView.findViewById(R.id.star1 + i).setBackgroundResource(
							R.drawable.timeline_star_white);
				}
			}
		}catch (NullPointerException e) {
			e.printStackTrace();
		}catch (RuntimeException e) {
			e.printStackTrace();
		}
		
		// Each of the five known skin codes selects its badge drawable. Any other value, including
		// an empty one, makes the badge transparent so a recycled row does not keep an old badge.
		String skin_code = ValueUtils.toStr(model.getValue(UserModel.SKIN_CODE));
		
		if (skin_code.equals("gan")) {// 干性
			holder.skinTypeBadge.setBackgroundResource(R.drawable.bg_badge_gan);
		} else if (skin_code.equals("you")) { // 油性
			holder.skinTypeBadge.setBackgroundResource(R.drawable.bg_badge_you);
		} else if (skin_code.equals("zhong")) {// 中性
			holder.skinTypeBadge.setBackgroundResource(R.drawable.bg_badge_zhong);
		} else if (skin_code.equals("hun")) {// 混干
			holder.skinTypeBadge.setBackgroundResource(R.drawable.bg_badge_hun);
		} else if (skin_code.equals("min")) {// 敏感
			holder.skinTypeBadge.setBackgroundResource(R.drawable.bg_badge_min);
		} else{
			holder.skinTypeBadge.setBackgroundColor(Color.TRANSPARENT);
		}
		
		String tag = ValueUtils.toStr(model.getValue(UserModel.AGE));

		// The level is compared with String literals, so a badge appears only when the stored
		// value is a String such as "2". A non-null value that matches none of them, or is not a
		// String, hides the badge.
		Object obj = model.getValue(UserModel.VERSION);
		if (obj != null) {// 判断用户等级
           holder.levelBadge.setVisibility(View.VISIBLE);
			if (obj.equals("9")) {
				holder.levelBadge.setBackgroundResource(R.drawable.img_level9);
			} else if (obj.equals("2")) {
				holder.levelBadge.setBackgroundResource(R.drawable.img_level2);
			} else if (obj.equals("3")) {
				holder.levelBadge.setBackgroundResource(R.drawable.img_level3);
			} else if (obj.equals("1")) {
				holder.levelBadge.setBackgroundResource(R.drawable.img_level1);
			} else if (obj.equals("4")) {
				holder.levelBadge.setBackgroundResource(R.drawable.img_level4);
			} else {
				holder.levelBadge.setVisibility(View.GONE);
			}
		}

		// An empty age leaves the field blank; otherwise the suffix is appended, so "25" shows as
		// "25岁".
		if (tag.equals("")) {
			holder.age.setText("");
		} else {
			holder.age.setText(tag + "岁");
		}
		// A new listener is made on every bind so a recycled avatar opens the user of the row it
		// now shows.
		holder.image.setOnClickListener(new ProductClickListener(holder,model));

		return convertView;
	}

}
