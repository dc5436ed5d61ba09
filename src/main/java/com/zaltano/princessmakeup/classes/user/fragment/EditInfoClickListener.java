/*
 * Handles a tap on the edit-info label by starting UserInfoSetActivity through ActivityNavigator,
 * from the activity of the fragment's currentFragment, once the login check passes.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.classes.user.UserInfoSetActivity;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;

final class EditInfoClickListener
    implements android.view.View.OnClickListener
{

    final UserCenterV4Fragment fragment;

    EditInfoClickListener(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // The result of getInstance is not kept; only the static needsLogin result matters.
        Cosmeapp.getInstance();
        // When needsLogin returns true, the screen is not opened.
        if (Cosmeapp.needsLogin())
        {
            return;
        } else
        {
            ActivityNavigator.start(new Intent(), fragment.currentFragment.getActivity(), UserInfoSetActivity.class);
            return;
        }
    }
}
