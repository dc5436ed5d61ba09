/*
 * Opens the signed-in user's home page when the tapped view has the profile id, passing the
 * session id from UserPrefs as user_id. The login check runs first, and taps on views with any
 * other id do nothing.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.classes.home.UserHomeActivity;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

final class ProfileClickListener
    implements android.view.View.OnClickListener
{

    final UserCenterV4Fragment fragment;

    ProfileClickListener(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        Cosmeapp.getInstance();
        // When needsLogin returns true, the click is ignored.
        if (Cosmeapp.needsLogin())
        {
            return;
        }
        if (view.getId() == 0x7f0d0078)
        {
            Intent intent = new Intent();
            intent.setClass(fragment.currentFragment.getActivity(), UserHomeActivity.class);
            intent.putExtra("user_id", UserPrefs.getInstance().getSessionId());
            fragment.startActivity(intent);
        }
    }
}
