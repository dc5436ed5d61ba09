/*
 * Drives one page load of the all-groups list. onStart shows both loading indicators; onFinish
 * hides the global one, puts the pager's groups into the static item list, refreshes the adapter
 * and ends paging on the last page.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;
import com.zaltano.princessmakeup.request.GroupListPager;

final class GroupListLoadCallback extends RequestCallback
{
	final UBBSAllGroupList allGroupList;
	private final int page;

	GroupListLoadCallback(UBBSAllGroupList allGroupList, int page)
	{
		this.allGroupList = allGroupList;
		this.page = page;
	}

	@Override
	public final void onFinish()
	{
		DataRefresher.getInstance().hideLoading();
		// Page 1 or lower replaces the list instead of appending, so a reload does not duplicate
		// groups.
		if (this.page <= 1)
			UBBSAllGroupList.items.clear();
		UBBSAllGroupList.items.addAll(GroupListPager.getInstance().getGroups());
		this.allGroupList.adapter.notifyDataSetChanged();
		// For example, page 3 of 3 shows the no-more state and hides the footer.
		if (this.page >= GroupListPager.getInstance().totalPages)
		{
			this.allGroupList.listView.showNoMore();
			this.allGroupList.listView.hideFooter();
		}
	}

	@Override
	public final void onStart()
	{
		DataRefresher.getInstance().showLoading();
		this.allGroupList.listView.showLoading();
	}
}
