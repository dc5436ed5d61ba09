/*
 * Opens the alarm settings screen through ActivityNavigator, starting it from the activity of the
 * fragment's currentFragment, with no login check.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.alarm.AlarmSettingActivity;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;

final class AlarmSettingClickListener
    implements android.view.View.OnClickListener
{

    final UserCenterV4Fragment fragment;

    AlarmSettingClickListener(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        ActivityNavigator.start(new Intent(), fragment.currentFragment.getActivity(), AlarmSettingActivity.class);
    }
}
