/*
 * Listens only for scroll state changes on the history list of a GlobalSearch; scroll positions
 * are ignored.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.widget.AbsListView;

/**
 * Scrolling the global search history hides the keyboard.
 */
final class HistoryScrollListener implements AbsListView.OnScrollListener {
	final GlobalSearch search;

	HistoryScrollListener(GlobalSearch search) {
		this.search = search;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Both a touch drag and a fling hide the keyboard as they start; a return to idle does
		// nothing.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			this.search.hideKeyboard();
		}
	}
}
