/*
 * Resets the search whenever the hint view is touched.
 */
package com.zaltano.princessmakeup.helpers;

import android.view.MotionEvent;
import android.view.View;

final class HintTouchListener implements View.OnTouchListener{

	final BrandSearchPanel owner;

	HintTouchListener(BrandSearchPanel panel){
		owner = panel;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event){
		owner.resetSearch();
		// Consuming the event means both the down and the up action reach this listener, and
		// resetSearch's 500 ms guard drops the quick repeat.
		return true;
	}
}
