/*
 * Sets a chosen view of a MultiDropDownSingleList to GONE when a hide animation ends, so the view
 * stays drawn while animating and leaves the layout afterward.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.view.animation.Animation;

import com.zaltano.princessmakeup.animation.AnimationEndAdapter;

/* Finish hiding after animation */
final class MultiDropDownSingleHideAnimationListener extends AnimationEndAdapter {
	final MultiDropDownSingleList singleList;
	private final View hideTarget;

	MultiDropDownSingleHideAnimationListener(MultiDropDownSingleList dropDownList,
			View hideTarget) {
		this.singleList = dropDownList;
		this.hideTarget = hideTarget;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.hideTarget.setVisibility(View.GONE);
	}
}
