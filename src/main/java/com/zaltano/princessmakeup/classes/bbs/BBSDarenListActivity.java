/*
 * Shows a paged list of users loaded by DarenListTask and drawn with FollowAdapter, under a
 * clickable description header. onCreate gives the adapter the darenList instance and creates the
 * DarenListState loader. onResume, only when shouldReload() allows, requests page 1 and then
 * installs the load-more listener for later pages. Each load builds a DarenLoadCallback for its
 * page and calls its onStart before the task runs.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.os.Bundle;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.classes.common.views.ListTopDescView;
import com.zaltano.princessmakeup.classes.user.follow.FollowAdapter;
import com.zaltano.princessmakeup.request.DarenListState;
import com.zaltano.princessmakeup.request.DarenListTask;

import java.util.ArrayList;
import java.util.List;

public class BBSDarenListActivity extends BaseActivity {
	FooterMoreListView footerListView;
	FollowAdapter darenAdapter;
	DarenListState darenLoader;
	/**
	 * The adapter receives this list instance in onCreate.
	 */
	List darenList = new ArrayList();
	private ListTopDescView topDescView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daren_list);

		footerListView = (FooterMoreListView) findViewById(R.id.list_footer_list);
		topDescView = (ListTopDescView) findViewById(2131558504);

		darenAdapter = new FollowAdapter(this, darenList);

		topDescView.showDescription();
		footerListView.setAdapter(darenAdapter);

		darenLoader = new DarenListState();
		// The header reads "Are you a daren? Daren application rules"; taps on it go to
		// ThreadDetailClickListener.
		topDescView.setTitle("你是达人吗？达人申请规则");
		topDescView.setTextColorAll(getResources().getColor(R.color.base_main_color));
		topDescView.setOnClickListener(new ThreadDetailClickListener(this));
		footerListView.setOnItemClickListener(new DarenItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		if(shouldReload()) {
			loadDarens(1);
			// The load-more listener is set only after the page 1 request has started, so no later
			// page is requested before the first.
			footerListView.setLoadMoreListener(new DarenLoadMoreListener(this));
		}
	}

	public void loadDarens(int page) {
		LoadCallback callback = new DarenLoadCallback(this, page);
		// onStart runs on the calling thread before execute, so start-of-load work happens before
		// the task begins; the task gets this page, the loader and the callback, and 100 is passed
		// as its execute argument.
		callback.onStart();
		(new DarenListTask(darenLoader, page, callback)).execute(new Integer[]{Integer.valueOf(100)});
	}

	@Override
	public void showTitle() {
		titleBar.setTitle("达人列表");
	}
}
