/*
 * Opens the thread detail page for one fixed thread id, whatever view was clicked.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.view.View;

// thread detail
final class ThreadDetailClickListener implements View.OnClickListener {
	/**
	 * 相应事件的activity
	 */
	final BBSDarenListActivity activity;
	
	ThreadDetailClickListener(BBSDarenListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, BBSThreadDetailActivity.class);
		// The tid 8265 is hard-coded rather than read from the view or the activity's data.
		intent.putExtra("tid", 8265);
		this.activity.startActivity(intent);
	}
}
