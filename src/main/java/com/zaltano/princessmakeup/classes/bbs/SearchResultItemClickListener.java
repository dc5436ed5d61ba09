/*
 * Opens the thread detail page for a tapped search result, using the row's tid converted to an
 * int.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 相应事件
	 */
	final BBSSearchResultActivity activity;
	
	SearchResultItemClickListener(BBSSearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The position indexes results directly, so list rows must map one-to-one onto that
			// list.
			int tid = ValueUtils.toInt(((ThreadItem) this.activity.results.get(position)).getValue(ThreadItem.tidKey));
			Intent intent = new Intent();
			intent.setClass(this.activity, BBSThreadDetailActivity.class);
			intent.putExtra("tid", tid);
			this.activity.startActivity(intent);
		} catch (NullPointerException e) {
			// Only a NullPointerException is caught; it is logged, and no page is opened.
			e.printStackTrace();
		}
	}
}
