/*
 * Shows the activity's loading pane while the user profile request runs, then fills the profile
 * header and follow state from userInfoLoader. onFinish restores the main content in every case
 * but only binds values when a profile was loaded. With no profile, the fragment's contentView and
 * loadingPane keep their previous visibility.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.view.View;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.alarm.UserProfileModel;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class UserInfoLoadTask extends RequestCallback {
    UserInfoLoadTask(UserHomeInfoFragment fragment, UserHomeActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
    @Override
    public final void onStart() {
        // At start the main content is hidden and the loading pane (tabContent) shown.
        activity.getMainContent().setVisibility(View.GONE);
        activity.getTabContent().setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFinish() {
        activity.getMainContent().setVisibility(View.VISIBLE);
        activity.getTabContent().setVisibility(View.GONE);
        UserProfileModel profile = this.fragment.userInfoLoader.getUserInfo();
        if (profile != null) {
            // Each value is read by key from the profile and turned into a string by
            // ValueUtils.toStr before it reaches the activity.
            String user_name = ValueUtils.toStr(profile.getValue("user_name"));
            String skin_desc = ValueUtils.toStr(profile.getValue("skin_desc"));
            String age = ValueUtils.toStr(profile.getValue("age"));
            ValueUtils.toStr(profile.getValue("profile"));
            String relation = ValueUtils.toStr(profile.getValue("relation"));
            String relation_button = ValueUtils.toStr(profile.getValue("relation_button"));

            // The content stays visible and the loading pane hidden after the profile is
            // bound.
            fragment.contentView.setVisibility(View.VISIBLE);
            fragment.loadingPane.setVisibility(View.GONE);
            // The activity header and follow button are updated before the fragment binds the full
            // profile to its own views.
            activity.updateProfile(user_name, skin_desc, age);
            activity.updateFollowState(relation, relation_button);
            
            fragment.bindUserInfo(profile);
        }
    }

    private final UserHomeActivity  activity;
    final UserHomeInfoFragment fragment;
}
