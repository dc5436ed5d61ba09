/*
 * Runnable that makes the UPubTopicExtendView visible before it plays showAnimation, so the
 * animation can be drawn; HideAnimationListener does the reverse.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;

final class ShowAnimationRunnable implements Runnable {
	final UPubTopicExtendView view;

	ShowAnimationRunnable(UPubTopicExtendView extendView) {
		this.view = extendView;
	}

	@Override
	public final void run() {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(view.showAnimation);
	}
}
