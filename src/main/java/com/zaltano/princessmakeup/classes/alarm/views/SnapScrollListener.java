/*
 * Snaps MaskCalculator's wheel to a row boundary once scrolling stops. onScroll records the
 * adapter's total row count. When the scroll state becomes idle, onScrollStateChanged either
 * advances the selection by one row or realigns the current first row, depending on how far that
 * row has scrolled off the top.
 */
package com.zaltano.princessmakeup.classes.alarm.views;

import android.view.View;
import android.widget.AbsListView;

final class SnapScrollListener implements AbsListView.OnScrollListener {
    final MaskCalculator owner;
    /**
     * Latest totalItemCount from onScroll; it keeps the snap from advancing when the final row is
     * already visible.
     */
    private int mEndCount;

    SnapScrollListener(MaskCalculator maskCalculator) {
        this.owner = maskCalculator;
        this.mEndCount = 0;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.mEndCount = totalItemCount;
        View itemView = listView.getChildAt(0);
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
        // State 0 is AbsListView.OnScrollListener.SCROLL_STATE_IDLE, so snapping happens only
        // after the list settles.
        if (scrollState == 0) {
            try {
                View itemView = listView.getChildAt(0);
                int detX = itemView.getTop();
                // Advances when the first row is hidden past the top padding by more than a
                // quarter of its height. For example, with 48px rows and padding 0, a top of -15
                // gives 15 > 12 and moves to the next row, while -10 stays on the current row. It
                // also needs more than one visible row and the last visible row not to be the
                // final one.
                if (listView.getPaddingTop() - detX > itemView.getHeight() / 4 && listView.getFirstVisiblePosition() < listView.getLastVisiblePosition() && listView.getLastVisiblePosition() != this.mEndCount - 1) {
                    listView.setSelection(listView.getFirstVisiblePosition() + 1);
                } else {
                    listView.setSelection(listView.getFirstVisiblePosition());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
