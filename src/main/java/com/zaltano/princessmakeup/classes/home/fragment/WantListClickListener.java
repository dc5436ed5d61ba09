/*
 * Selects the want list tab from another view and loads its page 1 with the want adapter and
 * wantlist key. Unlike TabClickListener, it does not clear the FooterMoreListView cache.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class WantListClickListener implements View.OnClickListener {
    WantListClickListener(UserHomeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.selectTabById(R.id.tab_wantlist);
        fragment.currentAdapter = fragment.wantAdapter;
        fragment.tabKey = "wantlist";
        fragment.listView.showLoading();
        fragment.loadList("wantlist", 1);
    }

    final UserHomeIndexFragment fragment;
}
