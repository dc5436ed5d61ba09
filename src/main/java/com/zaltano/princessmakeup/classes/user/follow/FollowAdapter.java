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

/**
 * Adapter over UserProfile rows. Each row shows the name, follow and fan counts, thread and post
 * counts and the avatar, and can also show a follow button.
 */
public final class FollowAdapter extends ArrayAdapter
{
    private Activity activity;
    private ImageLoadingListener loadingListener;
    private DisplayImageOptions imageOptions;
    private boolean showFollowButton;

    public FollowAdapter(BaseActivity activity1, List list)
    {
        super(activity1, 0, list);
        loadingListener = new DefaultImageListener(R.drawable.head_default);
        showFollowButton = false;
        activity = activity1;
        imageOptions = com.zaltano.princessmakeup.image.ImageLoader.getAvatarOptions();
    }

    /**
     * The byte argument is never read. This constructor differs from the other only in turning the
     * follow button on.
     */
    public FollowAdapter(BaseActivity activity1, List list, byte byte0)
    {
        super(activity1, 0, list);
        loadingListener = new DefaultImageListener(R.drawable.head_default);
        showFollowButton = false;
        activity = activity1;
        showFollowButton = true;
        imageOptions = com.zaltano.princessmakeup.image.ImageLoader.getAvatarOptions();
    }

    /**
     * Relation values "1" and "3" both get the followed text and background. Any other value,
     * including an empty string, gets the other pair. s must not be null.
     */
    public static void setFollowText(Button button, String s)
    {
        if (s.equals("1") || s.equals("3"))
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
    public final void onFollowClick(Button button, UserProfile userprofile, String s)
    {
        Cosmeapp.getInstance();
        if (Cosmeapp.needsLogin())
        {
            return;
        } else
        {
            FollowSubmitter.follow(s, new FollowCallback(this, button, userprofile));
            return;
        }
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
        FollowViewHolder followviewholder;
        String s;
        String s1;
        String s2;
        String s3;
        String s4;
        String s5;
        String s6;
        // A recycled row reuses the holder stored in its tag. A new row is inflated and its holder
        // is stored for later reuse.
        if (view == null)
        {
            view = activity.getLayoutInflater().inflate(0x7f030083, null);
            followviewholder = new FollowViewHolder(this, view);
            view.setTag(followviewholder);
        } else
        {
            followviewholder = (FollowViewHolder)view.getTag();
        }
        UserProfile item = (UserProfile)getItem(i);
        try
        {
            s = ValueUtils.toStr(item.getValue("user_id"));
            s1 = ValueUtils.toStr(item.getValue("user_name"));
            s2 = ValueUtils.toStr(item.getValue("follow"));
            s3 = ValueUtils.toStr(item.getValue("fans"));
            s4 = ValueUtils.toStr(item.getValue("thread_count"));
            s5 = ValueUtils.toStr(item.getValue("grouppost_count"));
            s6 = ValueUtils.toStr(item.getValue("avatar"));
            String s7 = ValueUtils.toStr(item.getValue("relation"));
            followviewholder.nameView.setText(s1);
            followviewholder.followingView.setText(s2);
            followviewholder.fansView.setText(s3);
            followviewholder.threadCountView.setText(s4);
            followviewholder.postCountView.setText(s5);
            // The holder starts the button hidden, so adapters built without the follow flag never
            // show it.
            if (followviewholder.adapter.showFollowButton)
            {
                followviewholder.followButton.setVisibility(View.VISIBLE);
                followviewholder.adapter.setFollowText(followviewholder.followButton, s7);
                // A new listener is set on each bind so a recycled button acts on the row now
                // bound, not the row it showed before.
                followviewholder.followButton.setOnClickListener(new FollowClickListener(followviewholder, item, s));
            }
            ImageLoader.getInstance().displayImage(s6, followviewholder.avatarView, followviewholder.adapter.imageOptions, followviewholder.adapter.loadingListener);
        }
        catch (NullPointerException nullpointerexception)
        {
            nullpointerexception.printStackTrace();
            return view;
        }
        return view;
    }
}
