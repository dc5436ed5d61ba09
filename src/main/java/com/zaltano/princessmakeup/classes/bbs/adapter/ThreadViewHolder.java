/*
 * Caches the avatar and three text views of one thread row, found once at inflation.
 * ThreadListAdapter.getView can then rebind a recycled row without searching it again.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public final class ThreadViewHolder {
    final ThreadListAdapter adapter;
    ImageView avatar;
    TextView nameView;
    TextView titleView;
    TextView timeView;

    public ThreadViewHolder(ThreadListAdapter adapter, View view) {
        this.adapter = adapter;
        this.avatar = (ImageView) view.findViewById(R.id.icon);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.titleView = (TextView) view.findViewById(R.id.thread_title);
        this.timeView = (TextView) view.findViewById(R.id.thread_time);
    }
}
