/*
 * Caches the five views of one menu row so MessageAdapter can rebind a recycled row without new
 * lookups. The adapter link lets getView reach the shared image loader, options and listener.
 */
package com.zaltano.princessmakeup.classes.user.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class MessageViewHolder
{

    final MessageAdapter adapter;
    TextView countView;
    TextView descView;
    ImageView iconView;
    TextView timeView;
    TextView titleView;

    public MessageViewHolder(MessageAdapter adapter, View view)
    {
        super();
        this.adapter = adapter;
        iconView = (ImageView)view.findViewById(0x7f0d0048);
        titleView = (TextView)view.findViewById(0x7f0d00e4);
        descView = (TextView)view.findViewById(0x7f0d001c);
        timeView = (TextView)view.findViewById(0x7f0d0180);
        countView = (TextView)view.findViewById(0x7f0d01a6);
    }
}
