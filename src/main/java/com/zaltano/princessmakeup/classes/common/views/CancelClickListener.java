package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/**
 * A tap on the host's panel outside the global search closes the search.
 */
final class CancelClickListener implements View.OnClickListener {
	final GlobalSearch search;

	CancelClickListener(GlobalSearch search, View host) {
		this.search = search;
	}

	@Override
	public final void onClick(View v) {
		// Same slide-out close as the cancel button, so the history hides only when the animation
		// ends.
		this.search.dismissWithAnimation();
	}
}
