/*
 * Dispatches clicks on the thread list screen's bottom bar by view id: it shows the page chooser,
 * steps to the next or previous page within 1..lastPage, and opens the topic composer for the
 * current group when needsLogin returns false.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.request.PostRequest;

final class ThreadListBarListener implements View.OnClickListener {
	ThreadListBarListener(BBSThreadListActivity activity) {
		this.activity = activity;
	}

	final BBSThreadListActivity activity;

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
			case 2131558763:
				this.activity.pageChooser.show(this.activity.page);
				break;
			case R.id.tab_thread_add:
				BBSThreadListActivity.showPageTip();
				// Example: on page 5 with lastPage 5 the check fails and only a toast is shown, so
				// loadPosts is never asked for a page past the end.
				if (this.activity.page + 1 <= this.activity.lastPage) {
					this.activity.loadPosts(this.activity.page + 1, this.activity.groupId);
				} else {
					ToastUtils.makeText(this.activity, "您已经在最后一页了哦!", Toast.LENGTH_SHORT).show();
				}
				break;
			case 2131558766:
				Cosmeapp.getInstance();
				if (!Cosmeapp.needsLogin()) {
					Intent intent = new Intent();
					PostRequest topicInfo = new PostRequest();
					intent.setClass(this.activity, PubTopicActivity.class);
					// The new topic is addressed to this group, whose id is passed as a string.
					topicInfo.setGroupId(new StringBuilder(String.valueOf(this.activity.groupId)).toString());
					intent.putExtra("bbs_topic_info", topicInfo);
					this.activity.startActivity(intent);
				}
				break;
			case R.id.tab_group_list:
				BBSThreadListActivity.showPageTip();
				if (this.activity.page - 1 > 0) {
					this.activity.loadPosts(this.activity.page - 1, this.activity.groupId);
				} else {
					ToastUtils.makeText(this.activity, "您已经在第一页了哦!", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
}
