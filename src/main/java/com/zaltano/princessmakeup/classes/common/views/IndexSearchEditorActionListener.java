package com.zaltano.princessmakeup.classes.common.views;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's search key searches with the typed text. An action within 500 ms of the last
 * accepted one is ignored, so one key press that sends two actions searches once.
 */
final class IndexSearchEditorActionListener implements TextView.OnEditorActionListener {
	final IndexSearch search;

	IndexSearchEditorActionListener(IndexSearch search) {
		this.search = search;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		this.search.lastActionTime = System.currentTimeMillis();
		// Example: idleTime 1000, an action at 1300 (300 ms later) is skipped; one at 1600
		// searches and moves idleTime to 1600.
		if (this.search.lastActionTime - this.search.idleTime > 500) {
			this.search.idleTime = this.search.lastActionTime;
			this.search.submitSearch();
		}
		// Consumed even when skipped.
		return true;
	}
}
