/*
 * Shows or hides the floor filter list on each click, switching the bottom bar between its two
 * background images so the bar reflects whether the list is open.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class ThreadDetailFilterToggleListener implements View.OnClickListener {
	final BBSThreadDetailActivity activity;

	ThreadDetailFilterToggleListener(BBSThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.titleBarList.isShown()) {
			this.activity.titleBarList.hide();
			this.activity.bottomBar.setBackgroundResource(R.drawable.bg_bbs_bottom_bar_list);
		} else {
			this.activity.titleBarList.show();
			this.activity.bottomBar.setBackgroundResource(R.drawable.bg_bbs_bottom_bar_list2);
		}
	}
}
