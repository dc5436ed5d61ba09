/*
 * Runs a thread search for the "search_key" intent extra and lists the matches with
 * TopicListAdapter. onCreate sets the search-history namespace and wires the list, which pauses
 * image loading while scrolling. onResume, only when shouldReload() allows, reads the key, starts
 * ThreadSearcher.search with a SearchCallback bound to this activity and stores the key in
 * history. The title bar shows the same key and sends its events to SearchBackListener.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.bbs.adapter.TopicListAdapter;
import com.zaltano.princessmakeup.request.ThreadSearcher;
import com.zaltano.princessmakeup.storage.prefs.SearchHistoryPrefs;

import java.util.ArrayList;
import java.util.List;

public class BBSSearchResultActivity extends BaseActivity {
	List results=new ArrayList();
	TopicListAdapter resultAdapter;
	private String searchKey="";
	private ListView resultList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);

		// prefix is a field on the shared SearchHistoryPrefs instance and is set before the add
		// call in onResume; other users of that instance see this value until they assign their
		// own.
		SearchHistoryPrefs.getInstance().prefix="BBS_"; //区分命名空间

		resultList=(ListView)findViewById(R.id.list_footer_list);
		// With both flags true, the image loader pauses during scroll and during fling.
		resultList.setOnScrollListener(new com.nostra13.universalimageloader.core.assist.PauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), true, true));
		resultAdapter=new TopicListAdapter(this,results);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(shouldReload()) {
			searchKey = getIntent().getStringExtra("search_key");
			ThreadSearcher.search(searchKey, new SearchCallback(this));
			// The key is stored only on a reload, so a resume that skips the reload adds nothing
			// to history.
			SearchHistoryPrefs.getInstance().add(searchKey);
		}
	}

	@Override
	public void showTitle() {
		titleBar.setTitle(getIntent().getStringExtra("search_key"));
		titleBar.setListener((new SearchBackListener(this)));
	}
}
