/*
 * Sends clicks to host.onDarenClick, which reloads threads or opens BBSDarenListActivity depending
 * on the visible list.
 */
package com.zaltano.princessmakeup.classes.bbs.fragment;

import android.view.View;

final class DarenButtonListener implements View.OnClickListener {

    final BBSHomeFragment host;

    DarenButtonListener(BBSHomeFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View v) {
        host.onDarenClick();
    }
}
