/*
 * Caches the four views of one topic row, which are looked up once when the row is inflated. It
 * also keeps the adapter, whose image loader and display options getView reads through this
 * holder.
 */
package com.zaltano.princessmakeup.classes.topic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public final class TopicViewHolder {
	final TopicListAdapter adapter;
	ImageView avatarView;
	TextView titleView;
	TextView nameView;
	TextView postView;

	public TopicViewHolder(TopicListAdapter adapter, View view) {
		this.adapter = adapter;
		this.avatarView = (ImageView) view.findViewById(R.id.thumb_header_icon);
		this.titleView = (TextView) view.findViewById(R.id.post_title);
		this.nameView = (TextView) view.findViewById(R.id.item_user_name);
		this.postView = (TextView) view.findViewById(R.id.item_reply_cnt);
	}
}
