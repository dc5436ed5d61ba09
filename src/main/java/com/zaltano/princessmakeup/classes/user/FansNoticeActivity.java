/*
 * Shows follow notices in a user list, reusing FollowAdapter over noticeList. The only load runs
 * once in onCreate through a FansListTask over a new FansList, with FansNoticeLoadCallback started
 * first. onResume does not reload, so the list reflects what was fetched when the screen was
 * created.
 */
package com.zaltano.princessmakeup.classes.user;

import android.os.Bundle;
import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.UserProfile;
import com.zaltano.princessmakeup.task.FansList;
import com.zaltano.princessmakeup.task.FansListTask;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;

import java.util.ArrayList;
import java.util.List;

public class FansNoticeActivity extends BaseActivity {
	FooterMoreListView listView;
	private View emptyView;
	com.zaltano.princessmakeup.classes.user.follow.FollowAdapter adapter;
	FansList noticeLoader;
	List<UserProfile> noticeList = new ArrayList<UserProfile>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_user_list);
		listView = (FooterMoreListView) findViewById(R.id.user_list);
		emptyView = findViewById(R.id.empty_hint);
		// The empty view stays hidden while loading.
		emptyView.setVisibility(View.GONE);
		adapter = new com.zaltano.princessmakeup.classes.user.follow.FollowAdapter(this, noticeList);
		listView.setAdapter(adapter);
		noticeLoader = new FansList();
		listView.setOnItemClickListener(new FansNoticeItemClickListener(this));
		RequestCallback callback = new FansNoticeLoadCallback(this);
		callback.onStart();
		new FansListTask(noticeLoader, callback).execute(new Integer[] { Integer.valueOf(100) });
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public final void showTitle() {
		titleBar.setTitle("关注通知");
	}
}
