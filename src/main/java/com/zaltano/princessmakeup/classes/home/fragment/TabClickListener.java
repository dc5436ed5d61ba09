/*
 * Switches the fragment's lower list when a tab is clicked. It clears the FooterMoreListView cache
 * and marks the tab selected. For each list tab it then sets currentAdapter and tabKey together,
 * shows loading and requests page 1. tabKey is what LoadMoreCallback later reads to decide which
 * list to extend.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;

final class TabClickListener implements View.OnClickListener {
    TabClickListener(UserHomeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FooterMoreListView.clearCache();
        this.fragment.selectTabById(view.getId());

        switch (view.getId()) {
        // The home tab reuses homeAdapter and loads nothing; it restores the saved scroll
        // position instead.
        case R.id.tab_home:
            // The index key makes LoadMoreCallback skip loading, and currentAdapter keeps whatever
            // the previous tab set.
            this.fragment.tabKey = "index";
            this.fragment.listView.setAdapter(this.fragment.homeAdapter);
            this.fragment.listView.hideFooter();
            this.fragment.restoreScrollPosition();
            break;

        case R.id.tab_group_activity:
            this.fragment.currentAdapter = this.fragment.groupAdapter;
            this.fragment.tabKey = "groupthreadlist";
            this.fragment.listView.showLoading();
            // Group threads go through loadGroupThreads rather than loadList, matching the branch
            // in LoadMoreCallback.
            this.fragment.loadGroupThreads(1);
            break;

        case R.id.tab_threadlist:
            this.fragment.currentAdapter = this.fragment.threadAdapter;
            this.fragment.tabKey = "threadlist";
            this.fragment.listView.showLoading();
            this.fragment.loadList("threadlist", 1);
            break;

        case R.id.tab_usedlist:
            this.fragment.currentAdapter = this.fragment.usedAdapter;
            this.fragment.tabKey = "usedlist";
            this.fragment.listView.showLoading();
            this.fragment.loadList("usedlist", 1);
            break;

        case R.id.tab_wantlist:
            this.fragment.currentAdapter = this.fragment.wantAdapter;
            this.fragment.tabKey = "wantlist";
            this.fragment.listView.showLoading();
            this.fragment.loadList("wantlist", 1);
            break;

        // Any other view id still clears the cache and calls selectTabById before reaching here.
        default:
            break;
        }
    }

    final UserHomeIndexFragment fragment;
}
