/*
 * On a request for more rows, asks the list view for the page after the query's current page and
 * loads it for the current type only when it is beyond page 1.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.callback.FooterLoadListener;

final class NoticePagingListener implements FooterLoadListener {
	final NoticeManagerActivity activity;
	NoticePagingListener(final NoticeManagerActivity activity) {
		this.activity = activity;
	}
    @Override
    public final void onLoadMore() {
		final int nextPage = activity.listView.getNextPage(activity.query.page);
		if (nextPage > 1) {
			activity.loadNotices(activity.currentType, nextPage);
		}
    }
}
