/*
 * Calls showGroups, a no-op when already there, then always refreshes groupList, so re-tapping the
 * active tab refreshes.
 */
package com.zaltano.princessmakeup.classes.bbs.fragment;

import android.view.View;

final class GroupTabListener implements View.OnClickListener {

    final BBSHomeFragment host;

    GroupTabListener(BBSHomeFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View v) {
        host.showGroups();
        host.groupList.refresh();
    }
}
