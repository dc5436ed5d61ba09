/*
 * Toggles host.extendList like ExtendButtonListener, hiding it when shown and showing it
 * otherwise; onActivityCreated attaches it to threadTabButton.
 */
package com.zaltano.princessmakeup.classes.bbs.fragment;

import android.view.View;

final class ExtendToggleListener implements View.OnClickListener {

    final BBSHomeFragment host;

    ExtendToggleListener(BBSHomeFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (host.extendList.isShown()) {
            host.extendList.hide();
            return;
        }
        host.extendList.show();
    }
}
