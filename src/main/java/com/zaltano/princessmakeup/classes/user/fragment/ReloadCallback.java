package com.zaltano.princessmakeup.classes.user.fragment;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

/**
 * Ends the refresh and rebuilds the menu at start, from the stored list, and again at finish.
 */
final class ReloadCallback extends RequestCallback
{

    final UserCenterV4Fragment fragment;

    ReloadCallback(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFinish()
    {
        // Start and finish differ only in how the refresh is ended. Both reload the menu from
        // UserCenterHolder's cached list.
        DataRefresher.getInstance().hideLoading();
        fragment.refreshMenu();
    }

    @Override
    public final void onStart()
    {
        DataRefresher.getInstance().hideLoading();
        fragment.refreshMenu();
    }
}
