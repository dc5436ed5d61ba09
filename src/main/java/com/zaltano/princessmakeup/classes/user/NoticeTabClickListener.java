/*
 * Switches the notice screen to the tapped tab. It passes the tab id to the activity and grays the
 * backgrounds of the other two tabs. It then picks an adapter for the type and reloads page 1
 * along with the unread counts. The adapter choice and the load both read activity.currentType
 * after selectTab has run, so they see whatever type selectTab leaves.
 */
package com.zaltano.princessmakeup.classes.user;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.bbs.adapter.ThreadListAdapter;
import com.zaltano.princessmakeup.classes.bbs.adapter.TopicListAdapter;
import com.zaltano.princessmakeup.helpers.TouchEffects;

final class NoticeTabClickListener implements View.OnClickListener {
	final NoticeManagerActivity activity;
	NoticeTabClickListener(final NoticeManagerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view) {
		activity.selectTab(view.getId());
		// gray out the two tabs that were not clicked
		switch (view.getId()) {
		case R.id.at_me:
			// Gray is applied as a color matrix filter on each background drawable; the clicked
			// tab's filter is not changed here.
			activity.threadTab.getBackground().setColorFilter(new ColorMatrixColorFilter(TouchEffects.grayMatrix));
			activity.replyTab.getBackground().setColorFilter(new ColorMatrixColorFilter(TouchEffects.grayMatrix));
			break;
		case R.id.thread_me:
			activity.atTab.getBackground().setColorFilter(new ColorMatrixColorFilter(TouchEffects.grayMatrix));
			activity.replyTab.getBackground().setColorFilter(new ColorMatrixColorFilter(TouchEffects.grayMatrix));
			break;
		case R.id.reply_me:
			activity.threadTab.getBackground().setColorFilter(new ColorMatrixColorFilter(TouchEffects.grayMatrix));
			activity.atTab.getBackground().setColorFilter(new ColorMatrixColorFilter(TouchEffects.grayMatrix));
			break;
		default:
			break;
		}
		// Reply and at-me notices use ThreadListAdapter and every other type uses
		// TopicListAdapter. Both wrap the same noticeItems list.
		if (!activity.currentType.equals("bbsreplieme") && !activity.currentType.equals("bbsatme")) {
			activity.adapter = new TopicListAdapter(activity, activity.noticeItems);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter = new ThreadListAdapter(activity, activity.noticeItems);
			activity.listView.setAdapter(activity.adapter);
		}
		// Each tab switch restarts at page 1.
		activity.loadNotices(activity.currentType, 1);
		activity.checkUnread(true);
	}
}
