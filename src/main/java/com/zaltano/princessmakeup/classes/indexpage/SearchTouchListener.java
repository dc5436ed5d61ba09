/*
 * Turns a tap on the home search box into a product search: on finger lift it starts
 * SearchActivity for a result, and returns false so the touch is not consumed and the field keeps
 * its normal handling.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.classes.product.SearchActivity;

final class SearchTouchListener implements View.OnTouchListener {

	HomeFragment owner;

	SearchTouchListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Intent intent = new Intent();
			intent.setClass(this.owner.currentFragment.getActivity(), SearchActivity.class);
			intent.putExtra("search_type", "product");
			// The flag is forwarded only when the host activity was itself launched with it.
			boolean hasExtra = this.owner.getActivity().getIntent().hasExtra("from_bbs_add_productinfo");
			if (hasExtra) {
				intent.putExtra("from_bbs_add_productinfo", true);
			}
			this.owner.getActivity().startActivityForResult(intent, 0);
		}
		return false;
	}
}
