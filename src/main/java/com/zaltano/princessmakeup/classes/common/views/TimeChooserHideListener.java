/*
 * Attached to the slide-out each time TimeChooser.hide() starts it; the chooser becomes GONE only
 * once that animation ends.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.view.animation.Animation;

import com.zaltano.princessmakeup.animation.AnimationEndAdapter;

/* Finish hiding after animation */
final class TimeChooserHideListener extends AnimationEndAdapter {
	final TimeChooser timeChooser;

	TimeChooserHideListener(TimeChooser timeChooser) {
		this.timeChooser = timeChooser;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Once GONE, the next show() call sees it as not visible and slides it in again.
		timeChooser.setVisibility(View.GONE);
	}
}
