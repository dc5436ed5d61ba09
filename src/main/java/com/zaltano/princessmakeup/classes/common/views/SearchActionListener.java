package com.zaltano.princessmakeup.classes.common.views;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's search key searches with the typed text; an action within 500 ms of the last
 * accepted one is ignored.
 */
final class SearchActionListener implements TextView.OnEditorActionListener {
	final GlobalSearch search;

	SearchActionListener(GlobalSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		this.search.startTime = System.currentTimeMillis();
		// The same 500 ms guard as IndexSearchEditorActionListener: startTime is stamped on every
		// action, lastEditTime only when a search runs.
		if (this.search.startTime - this.search.lastEditTime > 500) {
			this.search.lastEditTime = this.search.startTime;
			GlobalSearch.searchInputText(this.search);
		}
		return true;
	}
}
