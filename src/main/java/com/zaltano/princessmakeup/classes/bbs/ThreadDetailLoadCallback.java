package com.zaltano.princessmakeup.classes.bbs;

import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.alarm.PostDetail;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * Handles loading the thread post itself. On success it fills in the header and favourite button,
 * then loads the replies for the requested page.
 */
final class ThreadDetailLoadCallback extends RequestCallback
{
	final BBSThreadDetailActivity activity;
	private final int page;
	private final int threadId;
	private final boolean forceReload;
	
	ThreadDetailLoadCallback(BBSThreadDetailActivity activity, int page, int threadId)
	{
		this.activity = activity;
		this.page = page;
		this.threadId = threadId;
		// This callback always forces the replies to reload.
		this.forceReload = true;
	}

	@Override
	public final void onStart()
	{
		this.activity.titleBar.showLoading();
		// Transcript mode 0 keeps the list from scrolling by itself while the content is replaced.
		this.activity.threadList.setTranscriptMode(0);
	}

	@Override
	public final void onFinish()
	{
		PostDetail threadpost = this.activity.threadLoader.info;
		// No result, or one without the thread post (no pid), means the thread is gone. Only a
		// toast is shown and no replies are loaded.
		if (threadpost == null || ValueUtils.isBlank(ValueUtils.toStr(threadpost.getValue(PostDetail.pidKey)))) {
			this.activity.titleBar.hideLoading();
			ToastUtils.show("此帖不翼而飞！", Toast.LENGTH_SHORT);
		} else {
			// The owner's userId is stored here because the "owner only" floor filter reads it as
			// its masterUserId.
			this.activity.userId = ValueUtils.toInt(threadpost.getValue(PostDetail.userIdKey));
			int groupId = ValueUtils.toInt(threadpost.getValue(PostDetail.groupIdKey2));
			String groupName = ValueUtils.toStr(threadpost.getValue(PostDetail.groupNameKey));
			if (threadpost
				.getValue(PostDetail.favButtonShowKey).toString()
				.equals("0")) {
				// A fav_button_show value of "0" hides the favourite button.
				this.activity.favouriteButton.setVisibility(View.GONE);
			}

			if (threadpost
				.getValue(PostDetail.favRelationKey).toString()
				.equals("1")) {
				this.activity.favouriteButton.setText("已收藏");
			} else {
				this.activity.favouriteButton.setText("收藏");
			}

			this.activity.topDescView.setDescText("帖子来自:  " + groupName);
			this.activity.topDescView.setDescColor(this.activity.getResources().getColor(R.color.BBSTopicFrom));
			this.activity.topDescView.showDescription();
			this.activity.topDescView.setOnClickListener(new ThreadGroupOpenListener(this, groupId, groupName));
			this.activity.loadReplies(this.activity.masterUserId, this.page, this.threadId, this.forceReload);
		}
	}

	@Override
	public final void onResult(String status, String message)
	{
		// A failed load: the replies are not loaded, so their callback won't hide the spinner.
		this.activity.titleBar.hideLoading();
	}
}
