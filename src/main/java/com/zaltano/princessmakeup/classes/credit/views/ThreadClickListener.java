/*
 * Click handler that opens the thread detail screen for the thread id captured when the row was
 * bound, and uses the owning view's context to start the activity.
 */
package com.zaltano.princessmakeup.classes.credit.views;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * Thread  Click Listener
 *
 */

final class ThreadClickListener implements View.OnClickListener {
	
	final UShakeResult owner;
	private final String threadId;

	/**
	 * Callback 
	 *
	 * @param owner
	 * @param threadId
	 */
	ThreadClickListener(UShakeResult owner,String threadId) {
		this.owner = owner;
		this.threadId = threadId;
	}


	/**
	 * On Click
	 *
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.owner.getContext(), BBSThreadDetailActivity.class);
		// The id is stored as a string and is sent as an int extra named tid, converted by
		// ValueUtils.toInt.
		intent.putExtra("tid", ValueUtils.toInt(threadId));
		owner.getContext().startActivity(intent);

	}
}
