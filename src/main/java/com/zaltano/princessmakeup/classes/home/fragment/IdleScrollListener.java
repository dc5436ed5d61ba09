/*
 * Footer state listener that saves the owning fragment's scroll position each time scrolling
 * stops, so that position can be restored after a later load.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

import android.widget.AbsListView;

import com.zaltano.princessmakeup.classes.common.views.FooterStateListener;

/**
 * Idle Scroll Listener
 * 空闲布局监听
 *
 */

final class IdleScrollListener implements FooterStateListener {

    final UserHomeIndexFragment owner;

    /**
     * Callback
     *
     * @param owner
     */
	IdleScrollListener(UserHomeIndexFragment owner) {
		this.owner = owner;
	}

    /**
     * On scroll state
     *
     * @param state
     */
	@Override
	public final void onScrollStateChanged(int state) {
		if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			owner.saveScrollPosition();
		}
	}
}
