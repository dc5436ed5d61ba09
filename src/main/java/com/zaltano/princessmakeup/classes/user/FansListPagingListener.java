/*
 * On a request for more rows, asks the list view for the page after the loader's current page and
 * loads it only when it is beyond page 1.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.callback.FooterLoadListener;

final class FansListPagingListener implements FooterLoadListener {
	final FansListActivity activity;
	FansListPagingListener(final FansListActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onLoadMore() {
		final int nextPage = activity.listView.getNextPage(activity.fansLoader.page);
		if (nextPage > 1) {
			activity.loadPage(nextPage);
		}
    }
}
