/*
 * Adapts ThreadItem objects to topic rows with an avatar, a name, a subject and two text fields.
 * Each row also has three indicators: a status badge for sticky or digest topics, a picture icon
 * and a level badge. Each row keeps a TopicViewHolder in its tag, and getView rebinds the fields
 * on every call, loading the avatar through the shared image loader.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.social.DefaultImageListener;
import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.List;

public final class TopicListAdapter extends ArrayAdapter {
    private DisplayImageOptions imageOptions;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private com.nostra13.universalimageloader.core.assist.ImageLoadingListener loadingListener = new DefaultImageListener(R.drawable.head_default);
    private Activity activity;

    public TopicListAdapter(Activity activity, List items) {
        super(activity, 0, items);
        this.activity = activity;
        // 初始化imageLoader
        this.imageLoader = ImageLoader.getInstance();
        this.imageOptions = ImageLoader.getAvatarOptions();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        TopicViewHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.b_topicitem, null);
            holder = new TopicViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (TopicViewHolder) view.getTag();
        }
        // titleView gets the time value, and timeView gets the post value.
        ThreadItem item = (ThreadItem) getItem(position);
        holder.adapter.imageLoader.displayImage(ValueUtils.toStr(item.getValue(ThreadItem.avatarKey)), holder.avatar, holder.adapter.imageOptions, holder.adapter.loadingListener);
        holder.titleView.setText(ValueUtils.toStr(item.getValue(ThreadItem.timeKey)));
        holder.contentView.setText(ValueUtils.toStr(item.getValue(ThreadItem.subjectKey)));
        holder.nameView.setText(ValueUtils.toStr(item.getValue(ThreadItem.userNameKey)));
        holder.timeView.setText(ValueUtils.toStr(item.getValue(ThreadItem.postKey)));
        // Values are compared with equals against String literals, so only String values can
        // match. A null stick value leaves the status view as an earlier binding left it.
        // Otherwise the view is hidden first and shown only for "1" or "2".
        Object stickiness = item.getValue(ThreadItem.stickKey);
        if (stickiness != null) {
            holder.statusView.setVisibility(View.GONE);
            if (stickiness != null) {
                if (stickiness.equals("1")) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setBackgroundResource(R.drawable.icon_stickiness);
                } else if (stickiness.equals("2")) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setBackgroundResource(R.drawable.icon_stickiness2);
                }
            }
        }
        // The digest check runs last, so it wins. For example, stick "2" with digest "1" ends with
        // the excellent icon visible.
        Object excellent = item.getValue(ThreadItem.digestKey);
        if (excellent != null && excellent.equals("1")) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setBackgroundResource(R.drawable.icon_excellent);
        }

        Object isPic = item.getValue(ThreadItem.isPicKey);
        // The picture icon is set one way or the other on every bind, so a recycled row never
        // keeps an old state here.
        if (isPic != null && isPic.equals("1")) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

        Object group = item.getValue(ThreadItem.vKey);
        // Levels "1" to "4" and "9" get a badge, and any other non-null value hides it. A null
        // value leaves the badge as it was.
        if (group != null) {
            holder.levelView.setVisibility(View.VISIBLE);
            if (group.equals("9"))
                holder.levelView.setBackgroundResource(R.drawable.v9s);
            else if (group.equals("2"))
                holder.levelView.setBackgroundResource(R.drawable.new_v2s);
            else if (group.equals("3"))
                holder.levelView.setBackgroundResource(R.drawable.new_v3s);
            else if (group.equals("1"))
                holder.levelView.setBackgroundResource(R.drawable.new_v1s);
            else if (group.equals("4"))
                holder.levelView.setBackgroundResource(R.drawable.new_v4s);
            else {
                holder.levelView.setVisibility(View.GONE);
            }
        }

        return view;
    }
}
