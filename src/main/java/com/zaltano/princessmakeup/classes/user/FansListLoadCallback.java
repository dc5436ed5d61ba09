/*
 * Drives one page load of the fans or follow list. For page 1 the start shows loading and resets
 * the count label to 0. The finish merges the loader's results into fansList, refreshes the
 * adapter and updates the count label. It marks the end of paging once the last page is reached.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class FansListLoadCallback extends RequestCallback {
	private final int page;
	final FansListActivity activity;
	FansListLoadCallback(final FansListActivity activity, final int page) {
		this.activity = activity;
		this.page = page;
	}
	@Override
	public final void onStart() {
		if (1 == page) {
			DataRefresher.getInstance().showLoading();
			activity.listView.showLoading();
			// The label reads "fans 0" or "following 0" until results arrive; any other fansType
			// leaves the label unchanged.
			if (activity.fansType.equals("fanslist")) {
				activity.emptyView.setText("粉丝  0");
			} else if (activity.fansType.equals("followlist")) {
				activity.emptyView.setText("关注  0");
			}
		}
	}
	@Override
	public final void onFinish() {
		DataRefresher.getInstance().hideLoading();
		// Page 1 or lower replaces the list, and later pages append to it.
		if(page <= 1){
			activity.fansList.clear();
		}
		activity.fansList.addAll(activity.fansLoader.getList());
		activity.adapter.notifyDataSetChanged();
		if (activity.fansType.equals("fanslist")) {
			activity.emptyView.setText("粉丝  " + activity.fansLoader.count);
		} else if (activity.fansType.equals("followlist")) {
			activity.emptyView.setText("关注  " + activity.fansLoader.count);
		}
		// With pages = 3, finishing page 3 calls showNoMore.
		if (page >= activity.fansLoader.pages) {
			activity.listView.showNoMore();
		}
	}
}
