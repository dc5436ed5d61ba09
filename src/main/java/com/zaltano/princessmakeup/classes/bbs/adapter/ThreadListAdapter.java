/*
 * Adapts ThreadItem objects to thread rows showing an avatar, a name-and-subject line and two text
 * fields. Each row keeps a ThreadViewHolder in its tag. getView loads the avatar through the
 * shared image loader with a default-head listener, then fills the texts.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.social.DefaultImageListener;
import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.List;

public final class ThreadListAdapter extends ArrayAdapter {
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private Activity activity;
    private com.nostra13.universalimageloader.core.assist.ImageLoadingListener loadingListener = new DefaultImageListener(R.drawable.head_default);


    public ThreadListAdapter(BaseActivity activity, List items) {
        super(activity, 0, items);
        this.activity = activity;
        // 初始化imageLoader
        this.imageLoader = com.zaltano.princessmakeup.image.ImageLoader.getInstance();
        this.imageOptions = com.zaltano.princessmakeup.image.ImageLoader.getAvatarOptions();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ThreadViewHolder holder;
        // A recycled view is expected to carry a ThreadViewHolder, which holds for rows this
        // adapter inflated.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.h_thread_item, null);
            holder = new ThreadViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ThreadViewHolder) view.getTag();
        }
        ThreadItem item = (ThreadItem) getItem(position);
        ImageView avatar = holder.avatar;
        imageLoader.displayImage(ValueUtils.toStr(item.getValue(ThreadItem.avatarKey)), avatar, imageOptions, loadingListener);
        // The user name is converted with toString and trimmed, outside the try below.
        String user = item.getValue(ThreadItem.userNameKey).toString().trim();
        String userName = "";
        // Names over 13 characters are cut. For example, a 15-character name keeps its first 13
        // characters plus "...", 16 in all. The subject then follows after ": ".
        if (user.length() > 13) {
            userName = user.substring(0, 13) + "...";
        } else {
            userName = user;
        }
        userName = userName + ": " + item.getValue(ThreadItem.subjectKey).toString();
        try {
            // titleView shows the time value, and timeView shows the message value.
            holder.titleView.setText(item.getValue(ThreadItem.timeKey).toString());
            holder.timeView.setText(item.getValue(ThreadItem.messageKey).toString());
            holder.nameView.setText(userName);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return view;
    }
}
