/*
 * Handles a tap on the login label. Once the login check passes, it opens the user page for the
 * session id stored in UserPrefs.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

final class LoginClickListener
    implements android.view.View.OnClickListener
{

    final UserCenterV4Fragment fragment;

    LoginClickListener(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        Cosmeapp.getInstance();
        // When needsLogin returns true, nothing is opened.
        if (Cosmeapp.needsLogin())
        {
            return;
        }
        Cosmeapp.getInstance();
        Cosmeapp.openUserPage(UserPrefs.getInstance().getSessionId());
    }
}
