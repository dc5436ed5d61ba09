package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/**
 * The close button clears the search and hides the container that holds it.
 */
final class IndexSearchCloseClickListener implements View.OnClickListener {
	final IndexSearch search;
	private final View container;

	IndexSearchCloseClickListener(IndexSearch search, View container) {
		this.search = search;
		this.container = container;
	}

	@Override
	public final void onClick(View v) {
		this.search.clearSearch();
		this.search.dismissKeyboard();
		// GONE rather than INVISIBLE, so the container also gives up its layout space until shown
		// again.
		this.container.setVisibility(View.GONE);
	}
}
