/*
 * Caches the views of one follow row so getView can rebind a recycled row without looking them up
 * again. It also keeps a link to the adapter, whose flag, image options and listener the bind
 * reads.
 */
package com.zaltano.princessmakeup.classes.user.follow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class FollowViewHolder
{

    final FollowAdapter adapter;
    TextView fansView;
    TextView followingView;
    Button followButton;
    ImageView avatarView;
    TextView nameView;
    TextView postCountView;
    TextView threadCountView;

    public FollowViewHolder(FollowAdapter adapter, View view)
    {
        super();
        this.adapter = adapter;
        nameView = (TextView)view.findViewById(0x7f0d00c5);
        followingView = (TextView)view.findViewById(0x7f0d0192);
        fansView = (TextView)view.findViewById(0x7f0d0193);
        threadCountView = (TextView)view.findViewById(0x7f0d0190);
        postCountView = (TextView)view.findViewById(0x7f0d0191);
        avatarView = (ImageView)view.findViewById(0x7f0d0036);
        followButton = (Button)view.findViewById(0x7f0d0194);
        // Every new row starts with the button hidden. getView shows it only when the adapter was
        // built with the follow button. The layout must hold a Button under this id, or this line
        // throws NullPointerException.
        followButton.setVisibility(View.GONE);
    }
}
