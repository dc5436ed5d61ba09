/*
 * Hides the soft keyboard as soon as a finger goes down on the brand list.
 */
package com.zaltano.princessmakeup.helpers;

import android.view.MotionEvent;
import android.view.View;

final class HideKeyboardTouchListener implements View.OnTouchListener{

	 final BrandSearchPanel owner;

	 HideKeyboardTouchListener(BrandSearchPanel panel){
		 owner = panel;
	 }

	 @Override
	public final boolean onTouch(View v, MotionEvent event){
		 if (event.getAction() == MotionEvent.ACTION_DOWN){
			 owner.inputMethodManager.hideSoftInputFromWindow(owner.searchInput.getWindowToken(), 0);
		 }
		 // Returning false leaves the touch unconsumed, so the list still scrolls and handles item
		 // clicks.
		 return false;
	 }
}
