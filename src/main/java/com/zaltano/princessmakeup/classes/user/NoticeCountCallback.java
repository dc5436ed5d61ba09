/*
 * Runs after the unread count request finishes. It shows the reply count in hintOne and the at
 * count in hintTwo, and hides a badge whose count is the string "0". It then calls
 * ActivityNavigator.refresh.
 */
package com.zaltano.princessmakeup.classes.user;

import android.widget.TextView;

import com.zaltano.princessmakeup.task.NoticeChecker;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;

final class NoticeCountCallback extends RequestCallback {
	final NoticeManagerActivity activity;
	NoticeCountCallback(final NoticeManagerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFinish() {
		if (!NoticeChecker.getReplyCount().equals("0")) {
			activity.hintOne.setVisibility(TextView.VISIBLE);
			activity.hintOne.setText(NoticeChecker.getReplyCount());
		} else {
			// GONE also frees the badge's layout space, unlike INVISIBLE.
			activity.hintOne.setVisibility(TextView.GONE);
		}
		if (!NoticeChecker.getAtCount().equals("0")) {
			activity.hintTwo.setVisibility(TextView.VISIBLE);
			activity.hintTwo.setText(NoticeChecker.getAtCount());
		} else {
			activity.hintTwo.setVisibility(TextView.GONE);
		}
		ActivityNavigator.refresh();
	}
}
