package com.zaltano.princessmakeup.classes.assist;

import android.widget.AbsListView;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            SkinTestActivity

/**
 * Restyles the rows that come into view, since the list reuses row views for other questions.
 */
final class QuestionScrollListener implements android.widget.AbsListView.OnScrollListener {

    final SkinTestActivity activity;
    /**
     * The rows restyled last. Restyling changes row heights, which lays the list out and calls
     * onScroll again; the same rows are not restyled twice, so that ends there.
     */
    private int shownFirst = -1;
    /**
     * Starting at -1 makes the first onScroll always restyle, because positions and counts are
     * never negative.
     */
    private int shownCount = -1;

    QuestionScrollListener(SkinTestActivity skinTestActivity) {
        activity = skinTestActivity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Both must match to skip, since a scroll that changes only how many rows show still
        // brings in new rows.
        if (firstVisibleItem != shownFirst || visibleItemCount != shownCount) {
            shownFirst = firstVisibleItem;
            shownCount = visibleItemCount;
            // The end is one past the last visible row.
            activity.refreshItems(firstVisibleItem, firstVisibleItem + visibleItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
