/*
 * Scroll listener for a ListChooser list. When scrolling stops it snaps to a whole row and writes
 * that row's page label from pages into the search input. onScroll only records totalItemCount,
 * which the snap uses to avoid stepping past the last row.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.widget.AbsListView;

import java.util.List;

final class PageScrollListener implements AbsListView.OnScrollListener {
	final ListChooser listChooser;
	private final List pages;
	private int totalItemCount;

	PageScrollListener(ListChooser listChooser, List pages) {
		this.listChooser = listChooser;
		this.pages = pages;
		totalItemCount = 0;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (view.getChildAt(0) == null) {

		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// The catch covers getChildAt(0) returning null when the list has no children, leaving
			// the selection and text as they were.
			try {
				int top = view.getChildAt(0).getTop();
				// Snap forward if more than a quarter of the first row is scrolled off, the first
				// row is not the only one showing and the last row is not visible; e.g. row height
				// 100 with top -30 snaps forward, top -20 snaps back.
				if (-top > (view.getChildAt(0).getHeight() / 4)
						&& view.getFirstVisiblePosition() < view
								.getLastVisiblePosition()
						&& view.getLastVisiblePosition() != totalItemCount - 1) {
					view.setSelection(view.getFirstVisiblePosition() + 1);
					// pages entries must be CharSequences indexed the same way as the list rows.
					this.listChooser.searchInput.setText((CharSequence) this.pages
							.get(view.getFirstVisiblePosition() + 1));
				} else {
					view.setSelection(view.getFirstVisiblePosition());
					this.listChooser.searchInput.setText((CharSequence) this.pages
							.get(view.getFirstVisiblePosition()));
				}
			} catch (java.lang.NullPointerException e) {
				e.printStackTrace();
			}
		}
	}
}
