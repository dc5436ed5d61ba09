/*
 * Calls showThreads, a no-op when already on threads, then always refreshes threadList, so
 * re-tapping the active tab refreshes.
 */
package com.zaltano.princessmakeup.classes.bbs.fragment;

import android.view.View;

final class ThreadTabListener implements View.OnClickListener {

    final BBSHomeFragment host;

    ThreadTabListener(BBSHomeFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View v) {
        host.showThreads();
        host.threadList.refresh();
    }
}
