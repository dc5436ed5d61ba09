package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

/**
 * Notices load as a single page: the list is cleared on start and the footer is closed on success.
 */
final class FansNoticeLoadCallback extends RequestCallback {
	final FansNoticeActivity activity;
	FansNoticeLoadCallback(final FansNoticeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onStart() {
		DataRefresher.getInstance().start();
		activity.listView.stopRefresh();
		activity.noticeList.clear();
	}
	@Override
	public final void onSuccess() {
		DataRefresher.getInstance().stop();
		activity.noticeList.addAll(activity.noticeLoader.getItems());
		activity.adapter.notifyDataSetChanged();
		// Called unconditionally because this list never pages.
		activity.listView.finishLoadMore();
	}
}
