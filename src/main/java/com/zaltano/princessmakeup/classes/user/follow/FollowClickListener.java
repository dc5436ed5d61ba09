/*
 * Click handler for a row's follow button. It holds the holder, profile and user id captured at
 * bind time and passes them to the adapter's onFollowClick.
 */
package com.zaltano.princessmakeup.classes.user.follow;

import android.view.View;

import com.zaltano.princessmakeup.alarm.UserProfile;

final class FollowClickListener
    implements android.view.View.OnClickListener
{

    final FollowViewHolder holder;
    private final UserProfile item;
    private final String userId;

    FollowClickListener(FollowViewHolder holder, UserProfile item, String userId)
    {
        super();
        this.holder = holder;
        this.item = item;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view)
    {
        // The button comes from the holder, which belongs to the row that was tapped.
        holder.adapter.onFollowClick(holder.followButton, item, userId);
    }
}
