/*
 * Item click listener for the BBS thread list. It maps the clicked row to an entry in
 * UBBSThreadList's static threadItems and opens BBSThreadDetailActivity with that thread's tid and
 * the poster's user id, both as int extras.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class ThreadItemClickListener implements AdapterView.OnItemClickListener {

	final UBBSThreadList threadList;

	ThreadItemClickListener(UBBSThreadList list) {
		this.threadList = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the list has a header view, so shift to the data index
		position--;
		try {
			// The bounds check drops clicks on the header, which becomes -1 after the shift, and
			// on rows past the data such as a footer. For example, with 10 items a click on row 11
			// becomes 10 and is ignored.
			if (position >= 0 && position < UBBSThreadList.threadItems.size()) {
				int tid = ValueUtils
						.toInt(((ThreadItem) UBBSThreadList.threadItems.get(position)).getValue(ThreadItem.tidKey));
				int myUserId = ValueUtils
						.toInt(((ThreadItem) UBBSThreadList.threadItems.get(position)).getValue(ThreadItem.userIdKey));
				Intent intent = new Intent();
				intent.setClass(AppContext.getCurrentActivity(), BBSThreadDetailActivity.class);
				intent.putExtra("user_id", myUserId);
				intent.putExtra("tid", tid);
				AppContext.getCurrentActivity().startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
