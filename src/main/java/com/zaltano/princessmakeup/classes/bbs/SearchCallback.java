/*
 * Shows a loading dialog during a thread search, then replaces the activity's results with
 * ThreadSearcher's threads and refreshes the list.
 */
package com.zaltano.princessmakeup.classes.bbs;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.request.ThreadSearcher;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class SearchCallback extends RequestCallback {
	/**
	 * 相应事件
	 */
	final BBSSearchResultActivity activity;
	
	SearchCallback(BBSSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		DataRefresher.getInstance().showLoading();
	}

	@Override
	public final void onFinish() {
		// 隐藏加载框
		DataRefresher.getInstance().hideLoading();
		
		// 数据填充
		this.activity.results.clear();
		// The list is cleared before adding, so each search replaces the previous results rather
		// than appending.
		this.activity.results.addAll(ThreadSearcher.getThreads());
		this.activity.resultAdapter.notifyDataSetChanged();
		// An empty result shows the view for the fixed id passed to AppDialogs.showView.
		if (this.activity.results.size() <= 0) {
			AppDialogs.showView(2131558444);
		}
	}
}
