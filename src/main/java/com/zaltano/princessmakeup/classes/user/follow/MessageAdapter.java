/*
 * Binds ActivityModel menu entries into rows with an icon, title, description, time and an
 * optional count badge. getView reuses a MessageViewHolder kept in the row's tag. The image
 * loader, options and default-head listener are created once per adapter and used for every icon.
 */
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

public final class MessageAdapter extends ArrayAdapter
{
    private Activity activity;
    private ImageLoadingListener loadingListener;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    public MessageAdapter(Activity activity, List list)
    {
        super(activity, 0, list);
        loadingListener = new DefaultImageListener(R.drawable.head_default);
        this.activity = activity;
        imageLoader = com.zaltano.princessmakeup.image.ImageLoader.getInstance();
        // The avatar display options are reused for the menu icons.
        imageOptions = com.zaltano.princessmakeup.image.ImageLoader.getAvatarOptions();
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids equal positions.
        return (long)position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        MessageViewHolder holder;
        String count;
        // Inflation happens only when no recycled view is offered; otherwise the holder is taken
        // back from the tag.
        if (view == null)
        {
            view = activity.getLayoutInflater().inflate(0x7f030095, null);
            holder = new MessageViewHolder(this, view);
            view.setTag(holder);
        } else
        {
            holder = (MessageViewHolder)view.getTag();
        }
        // Items must be ActivityModel instances or the cast throws.
        ActivityModel item = (ActivityModel)getItem(position);
        holder.adapter.imageLoader.displayImage(ValueUtils.toStr(item.getValue("icon")), holder.iconView, holder.adapter.imageOptions, holder.adapter.loadingListener);
        holder.titleView.setText(ValueUtils.toStr(item.getValue("title")));
        holder.descView.setText(ValueUtils.toStr(item.getValue("desc")));
        holder.timeView.setText(ValueUtils.toStr(item.getValue("time")));
        count = ValueUtils.toStr(item.getValue("count"));
        // A count of "0" or an empty string hides the badge and ends the bind early.
        if (count.equals("0") || count.equals(""))
        {
            holder.countView.setVisibility(View.GONE);
            return view;
        }
        // Visibility is set back to VISIBLE on every bind, because a recycled row may have had its
        // badge hidden.
        holder.countView.setVisibility(View.VISIBLE);
        holder.countView.setText(count);
        // The badge background depends on the number of digits. "12" has length 2 and gets the
        // first background; "7" has length 1 and gets the second.
        if (count.length() > 1)
        {
            holder.countView.setBackgroundResource(0x7f02011c);
            return view;
        } else
        {
            holder.countView.setBackgroundResource(0x7f020134);
            return view;
        }
    }
}
