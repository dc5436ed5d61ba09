/*
 * Binds a list of UserProfile rows into avatar, name and count rows, with an optional follow
 * button on each row. getView reuses a FollowViewHolder that it stores in the row view's tag. When
 * the button is shown, its FollowClickListener calls onFollowClick, which sends a follow request
 * unless login is needed. FollowCallback then repaints the button through setFollowText and stores
 * the new relation on the profile. The image options and loading listener are built once per
 * adapter and shared by every row.
 */
package com.zaltano.princessmakeup.classes.user.follow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.social.DefaultImageListener;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.alarm.UserProfile;
import com.zaltano.princessmakeup.social.FollowSubmitter;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.List;

public final class FollowAdapter extends ArrayAdapter
{
    /**
     * Used only as the source of the layout inflater in getView.
     */
    private Activity activity;
    private ImageLoadingListener loadingListener;
    private DisplayImageOptions imageOptions;
    /**
     * Read through the holder in getView. When false, the button stays hidden, because
     * FollowViewHolder sets it to GONE on creation and nothing here makes it visible.
     */
    private boolean showFollowButton;

    public FollowAdapter(BaseActivity activity, List list)
    {
        super(activity, 0, list);
        loadingListener = new DefaultImageListener(R.drawable.head_default);
        showFollowButton = false;
        this.activity = activity;
        imageOptions = com.zaltano.princessmakeup.image.ImageLoader.getAvatarOptions();
    }

    /**
     * Choosing this overload turns the follow button on, whatever the byte's value. The field is
     * first set to false and then to true.
     */
    public FollowAdapter(BaseActivity activity, List list, byte withFollowButton)
    {
        super(activity, 0, list);
        loadingListener = new DefaultImageListener(R.drawable.head_default);
        showFollowButton = false;
        this.activity = activity;
        showFollowButton = true;
        imageOptions = com.zaltano.princessmakeup.image.ImageLoader.getAvatarOptions();
    }

    /**
     * Relation values "1" and "3" both get the followed text and background. Any other value,
     * including an empty string, gets the other pair. relation must not be null.
     */
    public static void setFollowText(Button button, String relation)
    {
        if (relation.equals("1") || relation.equals("3"))
        {
            button.setText("\u5DF2\u5173\u6CE8");
            button.setBackgroundResource(0x7f020207);
        } else
        {
            button.setText("\u5173\u6CE8");
            button.setBackgroundResource(0x7f020080);
        }
    }

    /**
     * When Cosmeapp.needsLogin() returns true, nothing is sent. Otherwise the follow request
     * goes out, and FollowCallback later updates this same button and profile.
     */
    public final void onFollowClick(Button button, UserProfile userProfile, String userId)
    {
        // The result of getInstance is not kept; the check itself goes through the static
        // needsLogin.
        Cosmeapp.getInstance();
        if (Cosmeapp.needsLogin())
        {
            return;
        } else
        {
            FollowSubmitter.follow(userId, new FollowCallback(this, button, userProfile));
            return;
        }
    }

    @Override
    public final long getItemId(int position)
    {
        // Row ids are the positions themselves, so position 4 has id 4.
        return (long)position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        FollowViewHolder holder;
        String userId;
        String userName;
        String followCount;
        String fansCount;
        String threadCount;
        String postCount;
        String avatarUrl;
        // A new row is inflated only when the list offers no view to recycle. The holder goes into
        // the tag so that a recycled view skips the findViewById lookups.
        if (view == null)
        {
            view = activity.getLayoutInflater().inflate(0x7f030083, null);
            holder = new FollowViewHolder(this, view);
            view.setTag(holder);
        } else
        {
            holder = (FollowViewHolder)view.getTag();
        }
        // Items must be UserProfile instances. Any other type throws ClassCastException here,
        // outside the try.
        UserProfile item = (UserProfile)getItem(position);
        try
        {
            // Every field is read as a string through ValueUtils.toStr before any view is touched.
            userId = ValueUtils.toStr(item.getValue("user_id"));
            userName = ValueUtils.toStr(item.getValue("user_name"));
            followCount = ValueUtils.toStr(item.getValue("follow"));
            fansCount = ValueUtils.toStr(item.getValue("fans"));
            threadCount = ValueUtils.toStr(item.getValue("thread_count"));
            postCount = ValueUtils.toStr(item.getValue("grouppost_count"));
            avatarUrl = ValueUtils.toStr(item.getValue("avatar"));
            String relation = ValueUtils.toStr(item.getValue("relation"));
            holder.nameView.setText(userName);
            holder.followingView.setText(followCount);
            holder.fansView.setText(fansCount);
            holder.threadCountView.setText(threadCount);
            holder.postCountView.setText(postCount);
            // The flag is read through the holder's adapter, which is this adapter. A new
            // FollowClickListener is set on each bind, so a recycled row's button acts on the
            // profile it now shows.
            if (holder.adapter.showFollowButton)
            {
                holder.followButton.setVisibility(View.VISIBLE);
                holder.adapter.setFollowText(holder.followButton, relation);
                holder.followButton.setOnClickListener(new FollowClickListener(holder, item, userId));
            }
            // Avatar loads use this adapter's shared options and the default-head listener.
            ImageLoader.getInstance().displayImage(avatarUrl, holder.avatarView, holder.adapter.imageOptions, holder.adapter.loadingListener);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            return view;
        }
        return view;
    }
}
