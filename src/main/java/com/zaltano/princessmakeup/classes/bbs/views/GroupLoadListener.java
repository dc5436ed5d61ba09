package com.zaltano.princessmakeup.classes.bbs.views;

import com.zaltano.princessmakeup.callback.FooterLoadListener;
import com.zaltano.princessmakeup.request.MyGroupListState;

final class GroupLoadListener implements FooterLoadListener {
	final UBBSGroupList groupList;

	GroupLoadListener(UBBSGroupList paramUBBSGroupList) {
		this.groupList = paramUBBSGroupList;
	}

	@Override
	public final void onLoadMore() {
		int i = this.groupList.listView
				.computePageCount(MyGroupListState.getInstance().pageSize);
		// Also stops at totalPages, so no page past the last one is requested.
		if ((i > 1) && (i <= MyGroupListState.getInstance().totalPages))
			this.groupList.loadPage(i);
	}
}
