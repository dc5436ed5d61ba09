/*
 * Forwards clicks to host.onDarenClick, the same action as DarenButtonListener; onActivityCreated
 * attaches it to darenButton.
 */
package com.zaltano.princessmakeup.classes.bbs.fragment;

import android.view.View;

final class DarenLinkListener implements View.OnClickListener {

    final BBSHomeFragment host;

    DarenLinkListener(BBSHomeFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View v) {
        host.onDarenClick();
    }
}
