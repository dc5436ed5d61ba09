/*
 * Opens the follower or followed list of one user from two tabs. onClick first picks a title
 * prefix by comparing user_id with the session id from UserPrefs. It then branches on the clicked
 * view id to start FansListActivity with user_id, a fans_type of fanslist or followlist, and the
 * prefixed title.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.classes.user.FansListActivity;

final class FansTabClickListener implements View.OnClickListener {
    FansTabClickListener(UserHomeInfoFragment fragment, String user_id, UserHomeActivity activity) {
        this.fragment = fragment;
        this.user_id = user_id;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // The prefix stays for another user's profile and is emptied when user_id equals the
        // session id. user_id must be non-null because equals is called on it, while a null
        // session id just keeps the prefix.
        String titlePrefix = "Ta的";
        String myUserId = UserPrefs.getInstance().getSessionId();
        if (user_id.equals(myUserId)) {
            titlePrefix = "";
        }

        switch (v.getId()) {
        case R.id.tab_fans:
            Intent fans_intent = new Intent(activity, FansListActivity.class);
            fans_intent.putExtra("user_id", user_id);
            fans_intent.putExtra("fans_type", "fanslist");
            fans_intent.putExtra("title", titlePrefix + "粉丝");
            activity.startActivity(fans_intent);
            break;

        case R.id.tab_follow:
            Intent follow_intent = new Intent(activity, FansListActivity.class);
            follow_intent.putExtra("user_id", user_id);
            follow_intent.putExtra("fans_type", "followlist");
            follow_intent.putExtra("title", titlePrefix + "关注");
            activity.startActivity(follow_intent);
            break;

        default:
            break;
        }
    }

    private final UserHomeActivity    activity;
    final UserHomeInfoFragment fragment;
    private final String               user_id;
}
