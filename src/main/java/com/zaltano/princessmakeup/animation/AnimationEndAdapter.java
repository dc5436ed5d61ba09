package com.zaltano.princessmakeup.animation;

import android.view.animation.Animation;

/**
 * Animation listener for subclasses that only act when the animation ends.
 */
public abstract class AnimationEndAdapter implements Animation.AnimationListener {

	/**
	 * Left empty so subclasses only implement onAnimationEnd.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
