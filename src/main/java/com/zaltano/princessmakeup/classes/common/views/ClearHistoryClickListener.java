package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

import com.zaltano.princessmakeup.storage.prefs.SearchHistoryPrefs;

/**
 * Clears the product search history and shows the now empty list.
 */
final class ClearHistoryClickListener implements View.OnClickListener {
	final GlobalSearch search;

	ClearHistoryClickListener(GlobalSearch search) {
		this.search = search;
	}

	@Override
	public final void onClick(View v) {
		SearchHistoryPrefs.getInstance().clearAll();
		// Redrawn from the now empty prefs, so no cleared keyword stays tappable.
		this.search.showHistory();
	}
}
