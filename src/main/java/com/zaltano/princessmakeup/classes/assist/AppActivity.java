/*
 * Lists app entries fetched by the ad-box manager. On each resume with network available, the list
 * view gets a fresh adapter over appList, an item click handler and a load request whose callback
 * refills appList. Without network, nothing is bound. The title bar's left button goes back.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.assist.adapters.AppListAdapter;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.net.adbox.AdBoxManager;

import java.util.ArrayList;
import java.util.List;

public class AppActivity extends BaseActivity {

	private ListView listView;
	AppListAdapter adapter;
	/**
	 * This raw list is shared with AppDataCallback and AppItemClickListener, which refill it and
	 * read it in place. The adapter holds this same instance, so notifyDataSetChanged shows each
	 * refill.
	 */
	List appList = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isNetworkAvailable()) {
			listView = (ListView) findViewById(R.id.app_list);
			adapter = new AppListAdapter(this, appList);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AppItemClickListener(this));
			AdBoxManager.getInstance().loadAds(new AppDataCallback(this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void showTitle() {
		titleBar.setListener(new AppExitListener(this));
	}
}
