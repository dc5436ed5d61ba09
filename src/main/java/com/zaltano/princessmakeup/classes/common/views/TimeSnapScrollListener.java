package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AbsListView;

/**
 * Snaps a TimeChooser list to a whole row once scrolling stops, so that one item sits in the
 * centre row.
 */
final class TimeSnapScrollListener implements AbsListView.OnScrollListener {
	/**
	 * Row count including the blank padding, as last reported by onScroll; 0 before the first
	 * report.
	 */
	private int totalItemCount = 0;

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Saved so that onScrollStateChanged can tell whether the last row is already visible.
		this.totalItemCount = totalItemCount;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			View first = view.getChildAt(0);
			if (first == null) {
				return;
			}
			// Moves on to the next row when more than a quarter of the first row has scrolled
			// out, unless the last row is already visible; else back to the first row.
			if (-first.getTop() > first.getHeight() / 4
					&& view.getFirstVisiblePosition() < view.getLastVisiblePosition()
					&& view.getLastVisiblePosition() != totalItemCount - 1) {
				view.setSelection(view.getFirstVisiblePosition() + 1);
			} else {
				// Selecting the same row again scrolls it flush with the top.
				view.setSelection(view.getFirstVisiblePosition());
			}
		}
	}
}
