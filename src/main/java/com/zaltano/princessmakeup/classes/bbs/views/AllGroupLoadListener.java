package com.zaltano.princessmakeup.classes.bbs.views;

import com.zaltano.princessmakeup.callback.FooterLoadListener;
import com.zaltano.princessmakeup.request.GroupListPager;

final class AllGroupLoadListener implements FooterLoadListener
{
	final UBBSAllGroupList allGroupList;

	AllGroupLoadListener(UBBSAllGroupList paramUBBSAllGroupList)
	{
		this.allGroupList = paramUBBSAllGroupList;
	}

	@Override
	public final void onLoadMore()
	{
		// The next page number comes from the current row count; 1 or less means nothing has
		// loaded yet, so no request is made.
		int i = this.allGroupList.listView.computePageCount(GroupListPager.getInstance().pageSize);
		if (i > 1)
			this.allGroupList.loadPage(i);
	}
}
