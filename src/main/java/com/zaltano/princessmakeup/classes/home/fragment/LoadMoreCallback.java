/*
 * Handles a footer load-more request by asking the fragment's list view for a page number from the
 * stored page count, then loading that page for the current tab.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import com.zaltano.princessmakeup.callback.FooterLoadListener;

final class LoadMoreCallback implements FooterLoadListener {
    LoadMoreCallback(UserHomeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        int page_count = fragment.listView.computePageCount(ListPageState.getPageCount(fragment.tabKey));
        // A value of 1 or less, or the index tab, loads nothing; group threads go to their own
        // loader and every other key to loadList.
        if (page_count > 1 && !fragment.tabKey.equals("index")) {
            if (fragment.tabKey.equals("groupthreadlist")) {
                fragment.loadGroupThreads(page_count);
            } else {
                fragment.loadList(fragment.tabKey, page_count);
            }
        }
    }

    final UserHomeIndexFragment fragment;
}
