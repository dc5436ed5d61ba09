/*
 * Dispatches clicks on the thread detail screen's bottom bar by view id: favouriting the thread,
 * opening the reply composer, picking a page, and stepping to the next or previous page. The
 * favourite and reply actions run only when needsLogin returns false. Paging is bounded by the
 * activity's page and pageCount, and a toast is shown at either end.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.request.PostRequest;
import com.zaltano.princessmakeup.request.PostSender;

import java.util.HashMap;
import java.util.Map;

final class ThreadDetailBarListener implements View.OnClickListener {
	final BBSThreadDetailActivity activity;

	ThreadDetailBarListener(BBSThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_prev:
				Cosmeapp.getInstance();
				if (!Cosmeapp.needsLogin()) {
					Map<String, String> params = new HashMap<String, String>();
					// The thread id is sent as a string parameter; FavoriteResultCallback updates
					// the button label from the reply.
					params.put("tid", new StringBuilder(String.valueOf(activity.threadId)).toString());
					PostSender.submitRequest("actfav", params, new FavoriteResultCallback(this));
				}

				break;
			case R.id.button_next:
				Cosmeapp.getInstance();
				if (!Cosmeapp.needsLogin()) {
					Intent intent = new Intent();
					PostRequest topicInfo = new PostRequest();
					// The composer receives the loaded thread info tagged with the "actreplie"
					// action.
					topicInfo.init(this.activity.threadLoader.info, "actreplie");
					intent.putExtra("bbs_topic_info", topicInfo);
					intent.setClass(this.activity, PubTopicActivity.class);
					this.activity.startActivity(intent);
				}

				break;
			case R.id.tab_thread_follow:
				this.activity.pageChooser.show(this.activity.page);
				break;
			case R.id.tab_thread_add:
				BBSThreadDetailActivity.showPageTip();
				// Example: on page 3 of 3, the check 4 <= 3 fails, so the last-page toast is shown
				// instead of a load.
				if (this.activity.page + 1 <= this.activity.pageCount) {
					this.activity.loadReplies(this.activity.masterUserId, this.activity.page + 1, this.activity.threadId, true);
				} else {
					ToastUtils.makeText(this.activity, "您已经在最后一页了哦!", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.tab_group_list:
				BBSThreadDetailActivity.showPageTip();
				// Example: going back from page 2 loads page 1 through loadThreadPage, while going
				// back from page 1 fails 0 > 0 and only toasts.
				if (this.activity.page - 1 > 0) {
					// Page 1 holds the thread itself, so it is reloaded as a whole
					if (this.activity.page - 1 == 1) {
						this.activity.loadThreadPage(this.activity.page - 1, this.activity.threadId);
					} else {
						this.activity.loadReplies(this.activity.masterUserId, this.activity.page - 1, this.activity.threadId, true);
					}
				} else {
					ToastUtils.makeText(this.activity, "您已经在第一页了哦!", Toast.LENGTH_SHORT).show();
				}

				break;
		}
	}
}
