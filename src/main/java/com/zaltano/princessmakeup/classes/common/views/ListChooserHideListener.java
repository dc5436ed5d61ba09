/*
 * Finishes hiding a ListChooser when its hide animation ends: the chooser is set GONE and
 * ActivityStats is told the page ended.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.view.animation.Animation;

import com.zaltano.princessmakeup.animation.AnimationEndAdapter;
import com.zaltano.princessmakeup.helpers.ActivityStats;

/* Finish hiding after animation */
final class ListChooserHideListener extends AnimationEndAdapter {
	final ListChooser listChooser;

	ListChooserHideListener(ListChooser listChooser) {
		this.listChooser = listChooser;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Waiting for the animation end keeps the chooser drawn while it animates out.
		this.listChooser.setVisibility(View.GONE);
		ActivityStats.onPageEnd();
	}
}
