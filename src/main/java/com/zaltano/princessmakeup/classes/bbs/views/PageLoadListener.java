package com.zaltano.princessmakeup.classes.bbs.views;

import com.zaltano.princessmakeup.callback.FooterLoadListener;
import com.zaltano.princessmakeup.request.MyThreadListState;

/**
 * Loads the next page of threads when the footer asks for more.
 */
final class PageLoadListener implements FooterLoadListener {
	final UBBSThreadList threadList;
	
	PageLoadListener(UBBSThreadList list) {
		this.threadList = list;
	}

	@Override
	public final void onLoadMore() {
		// The page number comes from how many pageSize-sized pages the list view already holds.
		int count = this.threadList.listView
				.computePageCount(MyThreadListState.getInstance().pageSize);
		// the first page is loaded by the reload path, only further pages here
		if (count > 1) {
			this.threadList.loadPage(count);
		}
	}

}
