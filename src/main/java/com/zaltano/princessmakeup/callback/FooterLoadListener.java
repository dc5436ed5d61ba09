package com.zaltano.princessmakeup.callback;

/**
 * Asked for the next page when a FooterMoreListView is scrolled to its footer.
 */
public interface FooterLoadListener {
	/**
	 * Called when the footer is reached; the listener fetches the next page.
	 */
	void onLoadMore();
}
