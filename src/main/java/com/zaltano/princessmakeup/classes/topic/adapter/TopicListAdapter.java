/*
 * Binds a list of PostModel entries to rows that show an avatar image, a title, an author name and
 * a discussion count. getView inflates a row once and keeps a TopicViewHolder in its tag, so
 * recycled rows skip the view lookups. Each call then reads four keys from the post and loads the
 * image asynchronously through the shared Universal Image Loader instance.
 */
package com.zaltano.princessmakeup.classes.topic.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.PostModel;
import com.zaltano.princessmakeup.social.DefaultImageListener;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.image.ImageLoader;

import java.util.ArrayList;

public final class TopicListAdapter extends ArrayAdapter {
	private ImageLoadingListener loadingListener = new DefaultImageListener(R.drawable.default_image);
	/**
	 * Holds the same list given to the ArrayAdapter constructor, so getCount and getItem read one
	 * list.
	 */
	private ArrayList items = new ArrayList();
	private Activity activity;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	public TopicListAdapter(Activity activity, ArrayList items) {
		super(activity, 0, items);
		this.activity = activity;
		this.items = items;
		this.imageLoader = ImageLoader.getInstance();
		this.imageOptions = ImageLoader.getAvatarOptions();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder holder;
		if (convertView == null) {
			// A null parent inflates the row without the list's layout params.
			convertView = activity.getLayoutInflater().inflate(R.layout.topic_list_item, null);
			holder = new TopicViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}
		// A failure while reading the post is only logged, so a recycled row can keep the previous
		// item's text.
		try {
			PostModel post = (PostModel) getItem(position);
			String title = ValueUtils.toStr(post.getValue("title"));
			String name = ValueUtils.toStr(post.getValue("user_name"));
			String reply_cnt = ValueUtils.toStr(post.getValue("post"));
			String image_url = ValueUtils.toStr(post.getValue("image"));
			holder.adapter.imageLoader.displayImage(image_url, holder.avatarView, holder.adapter.imageOptions,
					holder.adapter.loadingListener);
			holder.titleView.setText(title);
			holder.nameView.setText(name);
			// The count and suffix are joined, so a post value of 12 shows as "12讨论".
			holder.postView.setText(reply_cnt + "讨论");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
