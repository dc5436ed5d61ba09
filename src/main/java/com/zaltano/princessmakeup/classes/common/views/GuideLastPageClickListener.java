package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/**
 * Tapping the last guide image closes the guide, as swiping past it does.
 */
final class GuideLastPageClickListener implements View.OnClickListener {
	final GuideViewPager pager;

	GuideLastPageClickListener(GuideViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void onClick(View v) {
		// GONE also takes the guide out of layout, so it no longer covers the screen or takes
		// touches.
		this.pager.setVisibility(View.GONE);
	}
}
