/*
 * Selects the thread list tab from another view and loads its page 1 with the thread adapter and
 * threadlist key. Unlike TabClickListener, it does not clear the FooterMoreListView cache.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class ThreadListClickListener implements View.OnClickListener {
    ThreadListClickListener(UserHomeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.selectTabById(R.id.tab_threadlist);
        fragment.currentAdapter = fragment.threadAdapter;
        fragment.tabKey = "threadlist";
        fragment.listView.showLoading();
        fragment.loadList("threadlist", 1);
    }

    final UserHomeIndexFragment fragment;
}
