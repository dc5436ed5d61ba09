/*
 * Sets a chosen view of a MultiDropDownList to GONE when a hide animation ends, so the view stays
 * drawn while it animates and leaves the layout afterward.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.view.animation.Animation;

import com.zaltano.princessmakeup.animation.AnimationEndAdapter;

/* Finish hiding after animation */
final class MultiDropDownHideAnimationListener extends AnimationEndAdapter {
	final MultiDropDownList dropDownList;
	private final View hideTarget;

	MultiDropDownHideAnimationListener(MultiDropDownList dropDownList,
			View hideTarget) {
		this.dropDownList = dropDownList;
		this.hideTarget = hideTarget;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.hideTarget.setVisibility(View.GONE);
	}
}
