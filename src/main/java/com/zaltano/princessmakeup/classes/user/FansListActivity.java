/*
 * Lists a user's followers or followings in a paged list driven by intent extras. fans_type picks
 * the data source, title sets the title bar and user_id names whose list is loaded. Each loadPage
 * call starts its callback and then runs a FansListLoader task for one page. The callback, built
 * with that page number, receives the result.
 */
package com.zaltano.princessmakeup.classes.user;

import android.os.Bundle;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.UserProfile;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.FooterMoreListView;
import com.zaltano.princessmakeup.classes.user.follow.FollowAdapter;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends BaseActivity {
	FooterMoreListView listView;
	TextView emptyView;
	FollowAdapter adapter;
	com.zaltano.princessmakeup.social.FansListData fansLoader;
	String fansType;
	List<UserProfile> fansList = new ArrayList<UserProfile>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_user_list);
		listView = (FooterMoreListView) findViewById(R.id.user_list);
		emptyView = (TextView) findViewById(R.id.empty_hint);
		adapter = new FollowAdapter(this, fansList);
		listView.setAdapter(adapter);
		fansType = getIntent().getStringExtra("fans_type");
		fansLoader = new com.zaltano.princessmakeup.social.FansListData(fansType);
		listView.setOnItemClickListener(new FansListItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The paging listener is set again on every resume, and page 1 is reloaded each time while
		// the user is logged in.
		listView.setLoadMoreListener(new FansListPagingListener(this));
		if (isLoggedIn()) {
			loadPage(1);
		}
	}

	@Override
	public final void showTitle() {
		titleBar.setTitle(getIntent().getStringExtra("title"));
	}

	public final void loadPage(int page) {
		String userId = getIntent().getStringExtra("user_id");
		RequestCallback callback = new FansListLoadCallback(this, page);
		callback.onStart();
		new com.zaltano.princessmakeup.social.FansListLoader(fansLoader, userId, page, callback)
				.execute(new Integer[] { Integer.valueOf(100) });
	}
}
