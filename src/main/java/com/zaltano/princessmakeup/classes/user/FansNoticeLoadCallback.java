/*
 * Loads the fan notice list in a single request. The start shows loading and empties noticeList.
 * The finish fills the list from the loader's getFans, refreshes the adapter and always marks the
 * list as having no more pages.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class FansNoticeLoadCallback extends RequestCallback {
	final FansNoticeActivity activity;
	FansNoticeLoadCallback(final FansNoticeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onStart() {
		DataRefresher.getInstance().showLoading();
		activity.listView.showLoading();
		activity.noticeList.clear();
	}
	@Override
	public final void onFinish() {
		DataRefresher.getInstance().hideLoading();
		activity.noticeList.addAll(activity.noticeLoader.getFans());
		activity.adapter.notifyDataSetChanged();
		activity.listView.showNoMore();
	}
}
