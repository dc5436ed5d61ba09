/*
 * Request callback that overrides onStart and onFinish with empty bodies, so the user-info refresh
 * it is passed to gets no start or finish handling from this class.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import com.zaltano.princessmakeup.callback.RequestCallback;

final class EmptyCallback extends RequestCallback
{

    final UserCenterV4Fragment fragment;

    EmptyCallback(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFinish()
    {
    }

    @Override
    public final void onStart()
    {
    }
}
