/*
 * FooterStateListener for UBBSThreadList whose onScrollStateChanged does nothing, so reported
 * index changes have no effect.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import com.zaltano.princessmakeup.classes.common.views.FooterStateListener;

final class IgnoredIndexListener implements FooterStateListener {
	final UBBSThreadList threadList;
	IgnoredIndexListener(UBBSThreadList list) {
		this.threadList = list;
	}

	@Override
	public final void onScrollStateChanged(int index) {
	}

}
