package com.zaltano.princessmakeup.helpers;

import android.view.View;

/**
 * Press feedback shared by buttons and rows.
 */
public final class TouchEffects {

	/**
	 * A color matrix that darkens to 60%, for pressed and not-selected looks.
	 */
	public static final float[] grayMatrix = {
		0.6F, 0, 0, 0, 0,
		0, 0.6F, 0, 0, 0,
		0, 0, 0.6F, 0, 0,
		0, 0, 0, 1.0F, 0
	};

	/**
	 * Darkens the touched view while it is pressed; it returns false so clicks still happen.
	 */
	public static final View.OnTouchListener pressListener = new PressTouchListener();
}
