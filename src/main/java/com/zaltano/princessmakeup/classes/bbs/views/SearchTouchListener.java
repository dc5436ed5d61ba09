/*
 * Touch listener that opens SearchActivity in BBS search mode as soon as a finger goes down on the
 * view.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.product.SearchActivity;

final class SearchTouchListener implements View.OnTouchListener {
	
	final UBBSThreadList threadList;
	
	SearchTouchListener(UBBSThreadList list) {
		this.threadList = list;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN launches the search, so one gesture starts one activity rather than one
		// for each move or up event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Intent intent = new Intent();
			intent.setClass(AppContext.getCurrentActivity(), SearchActivity.class);
			intent.putExtra("search_type", "bbs");
			AppContext.getCurrentActivity().startActivity(intent);
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
