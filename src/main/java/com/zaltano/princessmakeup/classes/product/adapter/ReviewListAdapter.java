/*
 * Binds ReviewModel entries to user_review_list_item rows showing an image, time, message and
 * five-star rating. getView inflates each row once and keeps a ReviewListViewHolder in its tag. It
 * then paints the stars through the five views the holder found when it was created.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.social.DefaultImageListener;

import java.util.List;

public final class ReviewListAdapter extends ArrayAdapter<ReviewModel> {
	private ImageLoadingListener loadingListener = new DefaultImageListener(R.drawable.default_image);
	
	private Activity activity;

	private int spanCount;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	private DisplayImageOptions imageOptions;

	public ReviewListAdapter(Activity activity, List<ReviewModel> objects) {
		super(activity, 0, objects);
		this.activity = activity;

		this.imageLoader = ImageLoader.getInstance();
		this.imageOptions = ImageLoader.getAvatarOptions();
		this.spanCount = 2;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ReviewListViewHolder holder;
		View view = convertView;
		if(view == null){
			view = this.activity.getLayoutInflater().inflate(R.layout.user_review_list_item, null);
			holder = new ReviewListViewHolder(this, view);
			view.setTag(holder);
		}else{
			holder = (ReviewListViewHolder) view.getTag();
		}
		
		ReviewModel model = this.getItem(position);
		
		try	{
			// A null "image_url" or "message" is bound as empty so the rest of the row is still set.
			holder.adapter.imageLoader.displayImage(ValueUtils.toStr(model.getValue("image_url")), holder.avatar, holder.adapter.imageOptions, holder.adapter.loadingListener);
			
			holder.time.setText(ValueUtils.toStr(model.getValue("time")));
			holder.message.setText(ValueUtils.toStr(model.getValue("message")).trim());
			
			String star_str = ValueUtils.toStr(model.getValue("star"));
			int star;
			try {
				// Spaces are removed before parsing, so " 5 " gives 5 and all five stars turn red,
				// while "2" makes stars 1 and 2 red and stars 3 to 5 white. Any exception here,
				// such as one from an unparseable value, is caught by this inner handler, so it
				// only skips the star painting.
				star = Integer.parseInt(star_str.replaceAll(" ", ""));

				for (int i = 0; i < 5; i++) {
					if (i + 1 <= star) {
						holder.starViews[i].setBackgroundResource(R.drawable.timeline_star_rad);
					} else {
						holder.starViews[i].setBackgroundResource(R.drawable.timeline_star_white);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}catch(NullPointerException npe){
			npe.printStackTrace();
		}
		return view;
	}

}
