/*
 * Loads one page of notices into noticeItems. For page 1 or lower, the start shows loading and
 * empties the list, so stale rows vanish before the request returns. The finish appends the
 * query's threads, refreshes the adapter and marks the end when page reaches query.pages.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.callback.RequestCallback;

final class NoticeLoadCallback extends RequestCallback {
	private final int page;
	final NoticeManagerActivity activity;
	NoticeLoadCallback(final NoticeManagerActivity activity, final int page) {
		this.activity = activity;
		this.page = page;
	}
	@Override
	public final void onStart() {
		if (page <= 1) {
			activity.listView.showLoading();
			activity.noticeItems.clear();
			activity.adapter.notifyDataSetChanged();
		}
	}
	@Override
	public final void onFinish() {
		if(page <= 1){
			activity.noticeItems.clear();
		}
		activity.noticeItems.addAll(activity.query.getThreads());
		activity.adapter.notifyDataSetChanged();
		if (page >= activity.query.pages) {
			activity.listView.showNoMore();
		}
	}
}
