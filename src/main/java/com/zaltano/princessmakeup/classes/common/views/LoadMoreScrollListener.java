package com.zaltano.princessmakeup.classes.common.views;

import android.widget.AbsListView;

/**
 * Asks for the next page once the footer row comes into view under rows of the list (while the
 * list holds only its header and footer, its first page is still on the way), and passes scroll
 * states on to the list's FooterStateListener. Each row count asks only once: the shared cache
 * remembers the counts already asked for until a host starts paging again with
 * FooterMoreListView.clearCache().
 */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final FooterMoreListView listView;

	LoadMoreScrollListener(FooterMoreListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: 1 header, 1 footer and 20 rows make totalItemCount 22; once first 15 plus
		// visible 7 reaches 22, count 22 asks for more.
		if (this.listView.loadMoreListener != null
				&& totalItemCount > this.listView.getHeaderViewsCount() + this.listView.getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			Integer key = Integer.valueOf(totalItemCount);
			// cache is static and shared by every FooterMoreListView, so a count asked for by one
			// list also blocks the same count in another until clearCache.
			if (!FooterMoreListView.cache.containsKey(key)) {
				FooterMoreListView.cache.put(key, Boolean.TRUE);
				this.listView.loadMoreListener.onLoadMore();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (this.listView.footerStateListener != null) {
			this.listView.footerStateListener.onScrollStateChanged(scrollState);
		}
	}
}
