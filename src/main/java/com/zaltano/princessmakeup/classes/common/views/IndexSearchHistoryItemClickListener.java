package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Searches again with a keyword from the history. The rows show the history newest first, the
 * reverse of the stored list, so row position maps to the stored index from the end.
 */
final class IndexSearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final IndexSearch search;
	private final List history;

	IndexSearchHistoryItemClickListener(IndexSearch search, List history) {
		this.search = search;
		this.history = history;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: with 5 stored keywords, row 0 reads index 4 and row 4 reads index 0. Items must
		// be Strings or the cast fails.
		this.search.searchKeyword((String) this.history.get(this.history.size() - 1 - position));
	}
}
