/*
 * Caches one topic row's views, found once at inflation, so TopicListAdapter.getView can rebind
 * recycled rows. The adapter reference is how getView reaches the image loader, the options and
 * the listener.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public final class TopicViewHolder {
    final TopicListAdapter adapter;
    ImageView avatar;
    TextView nameView;
    TextView titleView;
    TextView timeView;
    TextView contentView;
    TextView statusView;
    ImageView iconView;
    ImageView levelView;

    public TopicViewHolder(TopicListAdapter adapter, View view) {
        this.adapter = adapter;
        this.avatar = (ImageView) view.findViewById(R.id.icon);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.titleView = (TextView) view.findViewById(R.id.topic_title);
        this.timeView = (TextView) view.findViewById(R.id.topic_time);
        this.contentView = (TextView) view.findViewById(R.id.content);
        // This view is declared as a TextView, but the adapter only sets its visibility and
        // background image.
        this.statusView = (TextView) view.findViewById(R.id.status);
        this.iconView = (ImageView) view.findViewById(R.id.topic_icon);
        this.levelView = (ImageView) view.findViewById(R.id.level);
    }
}
