/*
 * Adapter that supplies one ImageView per image URL to a gallery, sizing each view to a fixed
 * width and a 300:608 height ratio and loading the picture through the app's ImageLoader wrapper
 * with its avatar display options. Items are the URL strings, and item ids are simply positions.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.image.ImageLoader;

import java.util.List;

public final class GalleryImageAdapter extends BaseAdapter {
	private List items;
	private Activity activity;
	private DisplayImageOptions imageOptions;
	private int imageWidth;

	public GalleryImageAdapter(List items, Activity activity, int imageWidth) {
		this.items = items;
		this.activity = activity;
		this.imageWidth = imageWidth;
		this.imageOptions = ImageLoader.getAvatarOptions();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			View itemView = this.activity.getLayoutInflater().inflate(
					2130903147, parent, false);
			new ImageView(this.activity);
			imageView = (ImageView) itemView.findViewById(R.id.gift_image);
			itemView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}
		// Height follows width at 300/608: a width of 1064 gives 1064 * 300 / 608 = 525.
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		layoutParams.height = ((int) (this.imageWidth * 300.0 / 608.0));
		layoutParams.width = this.imageWidth;
		// The width and height are copied into Gallery.LayoutParams so the gallery receives its
		// own layout params type with the computed size.
		imageView.setLayoutParams(new Gallery.LayoutParams(layoutParams));
		if (getCount() == 0) {
			imageView.setBackgroundResource(2130837577);
		} else {
			ImageLoader.getInstance().displayImage((String) this.items.get(position), imageView,
					this.imageOptions);
			// FIT_XY stretches the image to exactly the computed box, ignoring the image's own
			// aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		return imageView;
	}

}
