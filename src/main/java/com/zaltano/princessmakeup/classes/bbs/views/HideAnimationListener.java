/*
 * Animation-end listener that takes the UPubTopicExtendView out of layout (GONE, not just
 * invisible) once its hide animation completes, and then reports the page end to ActivityStats.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.view.View;
import android.view.animation.Animation;

import com.zaltano.princessmakeup.animation.AnimationEndAdapter;
import com.zaltano.princessmakeup.helpers.ActivityStats;

final class HideAnimationListener extends AnimationEndAdapter {

	final UPubTopicExtendView view;

	HideAnimationListener(UPubTopicExtendView extendView) {
		this.view = extendView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		ActivityStats.onPageEnd();
	}
}
