/*
 * Drives one page load of the expert list. onStart shows a loading dialog only for page 1, and
 * onFinish merges the loader's items into the activity's shared darenList, refreshes the adapter
 * and marks the footer once the last page is reached.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class DarenLoadCallback extends RequestCallback {
	/**
	 * 相应事件的activity
	 */
	final BBSDarenListActivity activity;
	
	/**
	 * 目标页码
	 */
	private final int page;
	
	DarenLoadCallback(BBSDarenListActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public final void onStart() {
		if (1 == this.page) {
			// 显示加载框, 隐藏加载页脚
			DataRefresher.getInstance().showLoading();
			this.activity.footerListView.hideFooter();
		}
	}

	@Override
	public final void onFinish() {
		// 隐藏加载框
		DataRefresher.getInstance().hideLoading();
		
		// 数据填充
		if (this.page <= 1) {
			// Page 1 or lower replaces the list; later pages append, so page 2 rows follow page 1
			// rows.
			this.activity.darenList.clear();
		}
		this.activity.darenList.addAll(this.activity.darenLoader.getItems());
		this.activity.darenAdapter.notifyDataSetChanged();

		// 更新加载信息
		if (this.page >= this.activity.darenLoader.totalPages) {
			// For example, with totalPages 3, finishing page 3 shows the no-more footer.
			this.activity.footerListView.showNoMore();
		}
	}
}
