/*
 * Holds an IndexSearch and calls its dismissKeyboard whenever the list leaves the idle state; the
 * per-frame scroll callback does nothing.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.widget.AbsListView;

/**
 * Scrolling the history hides the keyboard.
 */
final class IndexSearchHistoryScrollListener implements AbsListView.OnScrollListener {
	final IndexSearch search;

	IndexSearchHistoryScrollListener(IndexSearch search) {
		this.search = search;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Both touch scrolling and flinging count as non-idle, so a fling also hides the keyboard.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			this.search.dismissKeyboard();
		}
	}
}
