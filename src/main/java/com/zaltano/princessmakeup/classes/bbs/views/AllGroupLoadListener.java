/*
 * Loads another page of the all-groups list when its footer asks for more; the page number comes
 * from the list view and the pager's page size.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import com.zaltano.princessmakeup.callback.FooterLoadListener;
import com.zaltano.princessmakeup.request.GroupListPager;

final class AllGroupLoadListener implements FooterLoadListener
{
	final UBBSAllGroupList allGroupList;

	AllGroupLoadListener(UBBSAllGroupList allGroupList)
	{
		this.allGroupList = allGroupList;
	}

	@Override
	public final void onLoadMore()
	{
		int page = this.allGroupList.listView.computePageCount(GroupListPager.getInstance().pageSize);
		// Unlike GroupLoadListener, there is no check against a total page count.
		if (page > 1)
			this.allGroupList.loadPage(page);
	}
}
