/*
 * Opens the thread for a tapped notice. The item's thread id goes to BBSThreadDetailActivity as
 * the tid extra. For the reply and at-me types, the detail activity's static action is set and the
 * target page and post id are added. Any exception is printed and swallowed, so a bad item leaves
 * the screen unchanged.
 */
package com.zaltano.princessmakeup.classes.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.classes.bbs.BBSThreadDetailActivity;
import com.zaltano.princessmakeup.helpers.ValueUtils;

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	final NoticeManagerActivity activity;
	NoticeItemClickListener(final NoticeManagerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View itemView, final int viewIndex, final long id) {
		try {
			// The list view's last row is skipped: with 11 rows, positions 0 to 9 open threads.
			if (viewIndex < activity.listView.getCount() - 1) {
				final ThreadItem item = activity.noticeItems.get(viewIndex);
				final int tid = ValueUtils.toInt(item.getValue(ThreadItem.tidKey));
				final Intent intent = new Intent();
				if (activity.currentType.equals("bbsreplieme") || activity.currentType.equals("bbsatme")) {
					// If the post id is missing, the NullPointerException skips both the page and
					// pid extras, but BBSThreadDetailActivity.action stays set and the thread
					// still opens by tid.
					try {
						BBSThreadDetailActivity.action = ThreadItem.topageKey;
						final int topage = ValueUtils.toInt(activity.noticeItems.get(viewIndex).getValue(ThreadItem.topageKey));
						final String pid = activity.noticeItems.get(viewIndex).getValue(ThreadItem.pidKey).toString();
						intent.putExtra("page", topage);
						intent.putExtra("pid", pid);
					} catch (final NullPointerException e) {
						e.printStackTrace();
					}
				}
				intent.setClass(activity, BBSThreadDetailActivity.class);
				intent.putExtra("tid", tid);
				activity.startActivity(intent);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
