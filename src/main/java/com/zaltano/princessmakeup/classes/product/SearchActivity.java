/*
 * Hosts an IndexSearch view and passes certain child results up to its own caller. It can set the
 * search type from an extra, and it reports the page end to ActivityStats on pause.
 */
package com.zaltano.princessmakeup.classes.product;

import android.content.Intent;
import android.os.Bundle;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.IndexSearch;
import com.zaltano.princessmakeup.helpers.ActivityStats;

public class SearchActivity extends BaseActivity {
	
	private IndexSearch searchView;
	
	/**
	 * 判断是否接受到了回传
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1025 forwards the child's code and data to this activity's caller and closes
		// it. 1026 closes without setting a result. Any other code only reaches super.
		if(1025 == resultCode) {
			setResult(resultCode, data);
			finish();
		}else if(1026 == resultCode) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_view);
		searchView = (IndexSearch) findViewById(R.id.search_view);
		 // The type is set and history shown only when a search_type extra is present. Otherwise
		 // the view keeps its own defaults.
		 if(this.getIntent().hasExtra("search_type")) {
	            String type = this.getIntent().getStringExtra("search_type");
	            searchView.setSearchType(type);
	            searchView.showHistory(true);
	        }
	}
	
	@Override
	public void onPause() {
		super.onPause();
		ActivityStats.onPageEnd();
	}
	
	@Override
	public final void showTitle() {
		
	}
}
