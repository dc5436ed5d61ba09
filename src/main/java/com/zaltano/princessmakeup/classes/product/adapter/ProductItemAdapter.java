/*
 * Shows ReviewModel entries as product_list_item rows, each with an image, name, price, review
 * count and star rating. getView inflates a row once, keeps a ProductItemViewHolder in its tag,
 * and passes the model plus the shared image loader, options and default_image listener to the
 * holder's bind method. Rows can be numbered from 1, and the class stays open so
 * DefaultProductItemAdapter can extend it.
 */
package com.zaltano.princessmakeup.classes.product.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.social.DefaultImageListener;

import java.util.List;

public class ProductItemAdapter extends ArrayAdapter<ReviewModel> {
	private Activity activity;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	private DisplayImageOptions imageOptions;

	private boolean numbered = false;
	
	private ImageLoadingListener loadingListener = new DefaultImageListener(R.drawable.default_image);

	public ProductItemAdapter(BaseActivity activity, List<ReviewModel> objects) {
		super(activity, 0, objects);
		this.activity = activity;

		this.imageLoader = ImageLoader.getInstance();
		this.imageOptions = ImageLoader.getAvatarOptions();
	}

	/**
	 * Numbering cannot be turned off again. Turn it on before rows are bound so every row shows
	 * its index.
	 */
	public final void enableNumbering() {
		this.numbered = true;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductItemViewHolder holder = null;
		View view = convertView;
		if (view == null) {
			view = this.activity.getLayoutInflater().inflate(R.layout.product_list_item, null);
			holder = new ProductItemViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ProductItemViewHolder) view.getTag();
		}

		ReviewModel model = this.getItem(position);

		holder.bind(view, this.imageLoader, this.imageOptions, this.loadingListener, model);

		if (this.numbered) {
			// Position is zero-based, so the first row reads "1. " and the tenth reads "10. ".
			holder.index.setText(String.valueOf((position + 1)) + ". ");
		}

		return view;
	}
}
