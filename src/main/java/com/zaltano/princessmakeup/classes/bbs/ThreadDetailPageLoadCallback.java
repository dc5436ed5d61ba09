/*
 * Applies a loaded page of replies to the thread detail screen. onStart shows the requested page
 * number before the result arrives. On a status other than "0", onResult takes the page and page
 * count from replyLoader, rebuilds the replies list with the thread post first on page 1 or 0,
 * refreshes the adapter and scrolls to a target reply. A "0" status restores the page captured at
 * construction.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.view.View;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.request.ImageIndex;
import com.zaltano.princessmakeup.request.PostSender;
import com.zaltano.princessmakeup.alarm.Post;
import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.helpers.AppDialogs;

final class ThreadDetailPageLoadCallback extends RequestCallback {
	ThreadDetailPageLoadCallback(BBSThreadDetailActivity activity, int number) {
		this.activity = activity;
		this.pageNumber = number;
		// Captured when the request is built, before any page change, so that a failed load can
		// roll back to it.
		this.previousPage = activity.page;
	}
	final BBSThreadDetailActivity activity;
	private final int pageNumber;
	private int previousPage;

	@Override
	public final void onStart() {
		this.activity.titleBar.showLoading();
		this.activity.tabThird.setText(new StringBuilder(String.valueOf(this.pageNumber)).append("/").append(this.activity.pageCount).toString());
	}
	@Override
	public final void onResult(String status, String message) {
		if (!status.equals("0")) {
			AppDialogs.hideView(2131558839);
			this.activity.titleBar.hideLoading();
			// Compared before page is overwritten, so only a real page change resets the scroll to
			// the top.
			boolean pageChanged = this.activity.page != this.activity.replyLoader.currentPage;
			this.activity.page = this.activity.replyLoader.currentPage;
			this.activity.pageCount = this.activity.replyLoader.pageCount;
			this.activity.tabThird.setText(new StringBuilder(String.valueOf(this.activity.page)).append("/").append(this.activity.pageCount).toString());
			this.activity.showPageChooser(this.activity.pageCount);
			this.activity.replies.clear();
			int scrollRow = 0;
			if (this.activity.page == 1 || this.activity.page == 0) {
				this.activity.replies.add(this.activity.threadLoader.info);
			}

			// On page 1 the thread occupies the first row, so reply rows are shifted by one
			for (int row = 0; row < this.activity.replyLoader.items.size(); row++) {
				this.activity.replies.add((Post) this.activity.replyLoader.items.get(row));
				String pid = ((Post) this.activity.replyLoader.items.get(row)).getValue(Post.pidKey).toString();
				// A reply that was just posted (action "actreplie") is found by matching
				// PostSender's last pid, and a page jump uses the pid passed in the intent.
				// Example: on page 1, a match at row 2 gives scrollRow 3.
				if (this.activity.action.equals("actreplie")) {
					if (pid.equals(PostSender.getLastPid())) {
						if (1 == this.activity.page) {
							scrollRow = row + 1;
						} else {
							scrollRow = row;
						}
					}
				} else if (this.activity.action.equals(ThreadItem.topageKey) && this.activity.getIntent().hasExtra("pid") && pid.equals(this.activity.getIntent().getStringExtra("pid").toString())) {
					if (1 == this.activity.page) {
						scrollRow = row + 1;
					} else {
						scrollRow = row;
					}
				}
			}

			ImageIndex.rebuildIndex(this.activity.replies);
			this.activity.threadAdapter.notifyDataSetChanged();
			if (pageChanged) {
				this.activity.threadList.setSelection(0);
			}

			if (this.activity.action.equals("actreplie") || this.activity.action.equals(ThreadItem.topageKey)) {
				// scrollRow stays 0 when no pid matched, so in that case the list moves to its
				// first row.
				if (this.activity.threadList.getCount() >= scrollRow) {
					this.activity.threadList.setSelection(scrollRow);
				}
			}

			// Clearing action makes later loads skip the targeted scroll.
			this.activity.action = "";
			this.activity.chooserContainer.setVisibility(View.VISIBLE);
		} else {
			this.activity.titleBar.hideLoading();
			this.activity.page = this.previousPage;
			this.activity.tabThird.setText(new StringBuilder(String.valueOf(this.activity.page)).append("/").append(this.activity.pageCount).toString());
		}
	}
}
