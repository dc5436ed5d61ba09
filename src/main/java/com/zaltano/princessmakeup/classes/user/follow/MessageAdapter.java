package com.zaltano.princessmakeup.classes.user.follow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zaltano.princessmakeup.social.DefaultImageListener;
import com.zaltano.princessmakeup.alarm.ActivityModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.List;

/**
 * Adapter over ActivityModel menu rows, each with an icon, title, description, time and an
 * optional count badge.
 */
public final class MessageAdapter extends ArrayAdapter
{
    private Activity activity;
    private ImageLoadingListener loadingListener;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    public MessageAdapter(Activity activity1, List list)
    {
        super(activity1, 0, list);
        loadingListener = new DefaultImageListener(R.drawable.head_default);
        activity = activity1;
        imageLoader = com.zaltano.princessmakeup.image.ImageLoader.getInstance();
        imageOptions = com.zaltano.princessmakeup.image.ImageLoader.getAvatarOptions();
    }

    @Override
    public final long getItemId(int i)
    {
        // The id is just the position.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        MessageViewHolder messageviewholder;
        String s;
        // New rows are inflated and tagged with their holder; recycled rows reuse it.
        if (view == null)
        {
            view = activity.getLayoutInflater().inflate(0x7f030095, null);
            messageviewholder = new MessageViewHolder(this, view);
            view.setTag(messageviewholder);
        } else
        {
            messageviewholder = (MessageViewHolder)view.getTag();
        }
        ActivityModel item = (ActivityModel)getItem(i);
        messageviewholder.adapter.imageLoader.displayImage(ValueUtils.toStr(item.getValue("icon")), messageviewholder.iconView, messageviewholder.adapter.imageOptions, messageviewholder.adapter.loadingListener);
        messageviewholder.titleView.setText(ValueUtils.toStr(item.getValue("title")));
        messageviewholder.descView.setText(ValueUtils.toStr(item.getValue("desc")));
        messageviewholder.timeView.setText(ValueUtils.toStr(item.getValue("time")));
        s = ValueUtils.toStr(item.getValue("count"));
        // A count of "0" or an empty count hides the badge, and the method returns before the
        // badge text is set.
        if (s.equals("0") || s.equals(""))
        {
            messageviewholder.countView.setVisibility(View.GONE);
            return view;
        }
        messageviewholder.countView.setVisibility(View.VISIBLE);
        messageviewholder.countView.setText(s);
        // Counts two or more characters long, such as "12", get one background; single-character
        // counts, such as "5", get the other.
        if (s.length() > 1)
        {
            messageviewholder.countView.setBackgroundResource(0x7f02011c);
            return view;
        } else
        {
            messageviewholder.countView.setBackgroundResource(0x7f020134);
            return view;
        }
    }
}
