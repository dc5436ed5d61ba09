package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.view.animation.Animation;

import com.zaltano.princessmakeup.animation.AnimationEndAdapter;

/* Finish hiding after animation */
final class AnimationEndListener extends AnimationEndAdapter {
	final GlobalSearch search;

	AnimationEndListener(GlobalSearch search) {
		this.search = search;
	}

	/**
	 * Hides the history and the search itself once the slide-out has played.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// The history is hidden separately, so it stays hidden when the search view is shown
		// again.
		this.search.historyScroll.setVisibility(View.GONE);
		this.search.setVisibility(View.GONE);
	}
}
