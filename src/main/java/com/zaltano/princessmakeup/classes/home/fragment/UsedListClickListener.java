/*
 * Selects the used list tab from another view and loads its page 1 with the used adapter and
 * usedlist key. Unlike TabClickListener, it does not clear the FooterMoreListView cache.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class UsedListClickListener implements View.OnClickListener {
    UsedListClickListener(UserHomeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.selectTabById(R.id.tab_usedlist);
        fragment.currentAdapter = fragment.usedAdapter;
        fragment.tabKey = "usedlist";
        fragment.listView.showLoading();
        fragment.loadList("usedlist", 1);
    }

    final UserHomeIndexFragment fragment;
}
