/*
 * Loads another page of the group list when its footer asks for more, but only for a computed page
 * above 1 and no greater than MyGroupListState's total; with 4 total pages, page 5 is never
 * requested.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import com.zaltano.princessmakeup.callback.FooterLoadListener;
import com.zaltano.princessmakeup.request.MyGroupListState;

final class GroupLoadListener implements FooterLoadListener {
	final UBBSGroupList groupList;

	GroupLoadListener(UBBSGroupList groupList) {
		this.groupList = groupList;
	}

	@Override
	public final void onLoadMore() {
		int page = this.groupList.listView
				.computePageCount(MyGroupListState.getInstance().pageSize);
		if ((page > 1) && (page <= MyGroupListState.getInstance().totalPages))
			this.groupList.loadPage(page);
	}
}
