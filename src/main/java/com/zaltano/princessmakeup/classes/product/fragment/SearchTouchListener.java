/*
 * Opens the product search screen when a touch on its view is released.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.classes.product.SearchActivity;

final class SearchTouchListener implements View.OnTouchListener {
	final LatestCommentFragment fragment;
	
	SearchTouchListener(LatestCommentFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
			Intent intent = new Intent();
			intent.setClass(fragment.self.getActivity(),SearchActivity.class);
			intent.putExtra("search_type", "product");
			fragment.getActivity().startActivity(intent);
        }
        
		// The search starts only on ACTION_UP, and returning false leaves the event unconsumed, so
		// the view still handles the touch as usual.
		return false;
	}
}
