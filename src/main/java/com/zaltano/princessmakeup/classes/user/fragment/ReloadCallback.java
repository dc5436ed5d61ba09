package com.zaltano.princessmakeup.classes.user.fragment;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

/**
 * Ends the refresh and rebuilds the menu whatever the load outcome.
 */
final class ReloadCallback extends RequestCallback
{

    final UserCenterV4Fragment fragment;

    ReloadCallback(UserCenterV4Fragment usercenterv4fragment)
    {
        super();
        fragment = usercenterv4fragment;
    }

    @Override
    public final void onSuccess()
    {
        // Success and failure differ only in how the refresh is ended. Both reload the menu from
        // UserCenterHolder's cached list.
        DataRefresher.getInstance().finishRefresh();
        fragment.refreshMenu();
    }

    @Override
    public final void onFailure()
    {
        DataRefresher.getInstance().failRefresh();
        fragment.refreshMenu();
    }
}
