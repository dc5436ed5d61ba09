/*
 * Asks the list footer for the page after darenLoader.currentPage and starts loadDarens for it.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.FooterLoadListener;

final class DarenLoadMoreListener implements FooterLoadListener {
	/**
	 * 相应事件的activity
	 */
	final BBSDarenListActivity activity;
	
	DarenLoadMoreListener(BBSDarenListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		int page = this.activity.footerListView.getNextPage(this.activity.darenLoader.currentPage);
		// Only pages above 1 are requested here, so the footer never reloads the first page.
		if (page > 1) {
			this.activity.loadDarens(page);
		}
	}
}
