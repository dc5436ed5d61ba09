package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Searches again with a keyword from the history. The rows show the stored list in reverse, so
 * row position maps to the stored index from the end.
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final GlobalSearch search;
	private final List history;

	HistoryItemClickListener(GlobalSearch search, List history) {
		this.search = search;
		this.history = history;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// For example, with history [a, b, c], row 0 gives index 3 - 1 - 0 = 2, which is "c".
		GlobalSearch.searchKeyword(this.search, (String) this.history.get(this.history.size() - 1 - position));
	}
}
