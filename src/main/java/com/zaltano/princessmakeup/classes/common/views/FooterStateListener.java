package com.zaltano.princessmakeup.classes.common.views;

/**
 * Told the scroll state of a FooterMoreListView (AbsListView.OnScrollListener.SCROLL_STATE_*).
 */
public interface FooterStateListener {
	/**
	 * Receives only the state value, not the list view.
	 */
	void onScrollStateChanged(int state);
}
