/*
 * Request callback that fills the shared static group list of UBBSGroupList one page at a time
 * from MyGroupListState. onStart shows the global loading indicator, and for page 1 or below it
 * clears the static isLoading flag and scrolls the list. onFinish replaces or appends the fetched
 * groups, refreshes the adapter, and closes the footer once the last page is reached.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.request.MyGroupListState;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class GroupLoadCallback extends RequestCallback {

	final UBBSGroupList groupList;

	private final int pageIndex;

	GroupLoadCallback(UBBSGroupList list, int pageIndex) {
		this.groupList = list;
		this.pageIndex = pageIndex;
	}

	@Override
	public final void onStart() {
		DataRefresher.getInstance().showLoading();
		if (this.pageIndex <= 1) {
			UBBSGroupList.isLoading = false;
			this.groupList.listView.smoothScrollBy(0, 0);
		}
	}

	@Override
	public final void onFinish() {
		this.groupList.listView.showLoading();
		DataRefresher.getInstance().hideLoading();
		this.groupList.listView.makeFooterVisible();
		// Page 1 or lower replaces the list instead of appending to it, so a reload does not
		// duplicate groups.
		if (this.pageIndex <= 1) {
			UBBSGroupList.groupItems.clear();
		}
		UBBSGroupList.groupItems.addAll(MyGroupListState.getInstance().getGroups());
		this.groupList.adapter.notifyDataSetChanged();
		// With totalPages 3, loading page 3 hides the footer and sets isLoading to true, while
		// pages 1 and 2 leave both unchanged.
		if (this.pageIndex >= MyGroupListState.getInstance().totalPages) {
			this.groupList.listView.hideFooter();
			UBBSGroupList.isLoading = true;
		}
	}
}
