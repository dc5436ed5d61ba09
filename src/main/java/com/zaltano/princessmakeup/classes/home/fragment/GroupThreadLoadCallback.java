/*
 * Request callback for one page of a user's group threads. It reads and changes
 * UserHomeIndexFragment's list, adapters and loader directly.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import com.zaltano.princessmakeup.callback.RequestCallback;

/**
 * Group Thread Load Callback
 *
 */
final class GroupThreadLoadCallback extends RequestCallback {

	private final UserHomeIndexFragment owner;
	private final int page;

	/**
	 * Callback
	 *
	 * @param owner
	 * @param page
	 */
	GroupThreadLoadCallback(UserHomeIndexFragment owner, int page) {
		super();
		this.owner = owner;
		this.page = page;
	}

	/**
	 * Before request
	 */
	@Override
	public final void onStart() {
		// A first-page request (page 1 or lower) shows loading and empties the list before the
		// request runs; the scroll position is saved for every page.
		if (this.page <= 1) {
			owner.listView.showLoading();
			owner.groupThreadList.clear();
			owner.listView.setAdapter(owner.currentAdapter);
			owner.currentAdapter.notifyDataSetChanged();
		}

		owner.saveScrollPosition();
	}

	/**
	 * On success
	 */
	@Override
	public final void onFinish() {
		if (this.page <= 1) {
			owner.groupThreadList.clear();
		}

		ListPageState.setPageCount("groupthreadlist", owner.groupThreadLoader.pageSize);
		owner.groupThreadList.addAll(owner.groupThreadLoader.getList());
		owner.listView.setAdapter(owner.groupAdapter);
		owner.currentAdapter.notifyDataSetChanged();

		// Reaching the loader's last page marks groupthreadlist as fully loaded, so later visits
		// show the no-more footer without fetching again.
		if (this.page >= owner.groupThreadLoader.pages) {
			owner.listView.showNoMore();
			owner.loadedFlags.put("groupthreadlist", true);
		}

		owner.restoreScrollPosition();
	}
}
