/*
 * Applies a loaded page of threads to the thread list screen. onStart shows the requested page
 * over the last known page count. On a "0" status onResult restores the page saved at
 * construction; otherwise it copies the threads, page and page count from threadLoader, refreshes
 * the adapter and chooser, and shows the chooser container.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.view.View;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class ThreadListLoadCallback extends RequestCallback {
	ThreadListLoadCallback(BBSThreadListActivity activity, int page) {
		this.activity = activity;
		this.pageNumber = page;
		// Saved before the load so that a failed request can put the page indicator back.
		this.previousPage = activity.page;
	}

	final BBSThreadListActivity activity;
	private final int pageNumber;
	private int previousPage;

	@Override
	public final void onStart() {
		DataRefresher.getInstance().showLoading();
		this.activity.tabThird.setText(new StringBuilder(String.valueOf(this.pageNumber)).append("/").append(this.activity.lastPage).toString());
	}

	@Override
	public final void onResult(String status, String message) {
		if (status.equals("0")) {
			DataRefresher.getInstance().hideLoading();
			this.activity.page = this.previousPage;
			this.activity.tabThird.setText(new StringBuilder(String.valueOf(this.activity.page)).append("/").append(this.activity.lastPage).toString());
		} else {
			DataRefresher.getInstance().hideLoading();
			this.activity.titleText.setText("帖子列表");
			this.activity.threads.clear();
			this.activity.threads.addAll(this.activity.threadLoader.getThreads());
			this.activity.threadAdapter.notifyDataSetChanged();
			// Checked before page is updated, so only a move to another page scrolls back to the
			// top, while a refresh of the same page keeps the position.
			if (this.activity.page != this.activity.threadLoader.page) {
				this.activity.threadList.setSelection(0);
			}

			this.activity.page = this.activity.threadLoader.page;
			this.activity.lastPage = this.activity.threadLoader.pages;
			this.activity.tabThird.setText(new StringBuilder(String.valueOf(this.activity.page)).append("/").append(this.activity.lastPage).toString());
			this.activity.showPageChooser(this.activity.lastPage);
			this.activity.chooserContainer.setVisibility(View.VISIBLE);
		}
	}
}
