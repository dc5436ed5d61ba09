package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/**
 * The search button searches with the typed text.
 */
final class IndexSearchButtonClickListener implements View.OnClickListener {
	final IndexSearch search;

	IndexSearchButtonClickListener(IndexSearch search) {
		this.search = search;
	}

	@Override
	public final void onClick(View v) {
		// The clicked view is ignored; submitSearch takes no argument and reads the box itself.
		this.search.submitSearch();
	}
}
