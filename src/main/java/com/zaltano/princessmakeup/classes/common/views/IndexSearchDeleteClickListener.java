package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

import com.zaltano.princessmakeup.storage.prefs.SearchHistoryPrefs;

/**
 * Clears the history of the current search type and shows the now empty list.
 */
final class IndexSearchDeleteClickListener implements View.OnClickListener {
	final IndexSearch search;

	IndexSearchDeleteClickListener(IndexSearch search) {
		this.search = search;
	}

	@Override
	public final void onClick(View v) {
		// Runs before showHistory, so the list it then shows is already empty.
		SearchHistoryPrefs.getInstance().clearAll();
		this.search.showHistory(false);
	}
}
