/*
 * Drives one paged list request for the fragment. onStart shows loading and resets the list for a
 * first page. onFinish runs only when the shared threadListLoader holds a list; it then appends
 * the loaded items, stores the loader's pageSize as the page count and marks the list finished at
 * its last page. Scroll position is saved before the request and restored after.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import com.zaltano.princessmakeup.callback.RequestCallback;

final class PageLoadTask extends RequestCallback {
    PageLoadTask(UserHomeIndexFragment fragment, int i, String s) {
        this.fragment = fragment;
        pageIndex = i;
        pageKey = s;
    }
    @Override
    public final void onStart() {
        // Only a first page resets the list before it loads; a later page keeps the rows already
        // shown.
        if (pageIndex <= 1) {
            fragment.listView.showLoading();
            fragment.clearList(pageKey);
            fragment.listView.setAdapter(fragment.currentAdapter);
            fragment.currentAdapter.notifyDataSetChanged();
        }
        
        fragment.saveScrollPosition();
    }

    @Override
    public final void onFinish() {
        if (fragment.threadListLoader.getList() != null) {
            if (pageIndex <= 1) {
                fragment.clearList(pageKey);
                fragment.listView.setAdapter(fragment.currentAdapter);
            }

            fragment.addLoadedItems(pageKey);
            if (fragment.currentAdapter != null) {
                fragment.currentAdapter.notifyDataSetChanged();
            }
            ListPageState.setPageCount(pageKey, fragment.threadListLoader.pageSize);
            // For example, with pages 3, a request for page 3 shows the no-more footer and sets
            // loadedFlags for this key to true, while pages 1 and 2 leave both untouched.
            if (pageIndex >= fragment.threadListLoader.pages) {
                fragment.listView.showNoMore();
                fragment.loadedFlags.put(pageKey, true);
            }
            fragment.restoreScrollPosition();
        }
    }
    final UserHomeIndexFragment fragment;
    private final int pageIndex;
    private final String pageKey;
}
