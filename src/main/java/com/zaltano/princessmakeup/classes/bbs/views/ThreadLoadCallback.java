/*
 * Request callback for one page of the BBS thread list. onStart shows the global loading indicator
 * and jumps to the top when page 1 is reloaded. onFinish refreshes the hints and footer, replaces
 * or appends the threads from MyThreadListState into UBBSThreadList's static threadItems, and
 * notifies the adapter.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.request.MyThreadListState;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class ThreadLoadCallback extends RequestCallback {
	final UBBSThreadList threadList;
	private final int pageIndex;

	ThreadLoadCallback(UBBSThreadList list, int pageIndex) {
		super();
		this.threadList = list;
		this.pageIndex = pageIndex;
	}

	@Override
	public final void onStart() {
		DataRefresher.getInstance().showLoading();

		// The list scrolls to the top only when a non-empty list is reloaded, so the very first
		// load skips the call.
		if ((this.pageIndex <= 1) && (UBBSThreadList.threadItems.size() > 0))
			this.threadList.listView.setSelectionFromTop(0, 0);
	}

	@Override
	public final void onFinish() {
		this.threadList.configureHints();
		this.threadList.listView.showLoading();
		DataRefresher.getInstance().hideLoading();
		this.threadList.listView.makeFooterVisible();

		// A first-page load also clears FooterMoreListView's cache and the old items, so the
		// fetched page replaces the list instead of extending it.
		if (this.pageIndex <= 1) {
			FooterMoreListView.clearCache();
			UBBSThreadList.threadItems.clear();
		}

		UBBSThreadList.threadItems
				.addAll(MyThreadListState.getInstance().getThreads());
		this.threadList.adapter.notifyDataSetChanged();
		// Once pageIndex reaches totalPages, for example page 4 of 4, the footer switches to its
		// no-more state.
		if (this.pageIndex >= MyThreadListState.getInstance().totalPages)
			this.threadList.listView.showNoMore();
	}
}
