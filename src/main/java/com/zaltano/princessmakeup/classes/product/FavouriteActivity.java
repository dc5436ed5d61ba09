/*
 * Shows a UProductListView for one favourite kind, chosen by the fav_type extra: want, used or
 * thread. onCreate shows the header and starts its count label at zero for that kind, and
 * showTitle picks the matching title. In onResume, when the base class asks for a reload, the list
 * is configured, cleared and loaded again, with a count listener for that kind.
 */
package com.zaltano.princessmakeup.classes.product;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.product.views.UProductListView;

public class FavouriteActivity extends BaseActivity {
	
	TextView countText;
	
	private View header;

	private UProductListView productList; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.favourite_activity);
		
		header = findViewById(R.id.product_top);
		
		productList = (UProductListView) findViewById(R.id.product_list);
		countText = (TextView) header.findViewById(R.id.tv_toplabel);

		header.setVisibility(View.VISIBLE);
	
	    // Each known type sets a label with a count of zero. Any other value leaves the label as
	    // the layout defines it.
	    String type = getIntent().getStringExtra("fav_type");
		if(type.equals("want")) {
			countText.setText("想买  0");
		}else if(type.equals("used")) {
			countText.setText("买过  0");
		}else if(type.equals("thread")) {
			countText.setText("点评  0");
		}
	}
	
	@Override
	public final void showTitle() {
		// Unlike onCreate, every value other than want and used gets the thread title.
		String type = getIntent().getStringExtra("fav_type");
		if(type.equals("want")) {
			titleBar.setTitle(R.string.fav_want);
		}else if(type.equals("used")) {
			titleBar.setTitle(R.string.fav_used);
		}else {
			titleBar.setTitle(R.string.fav_thread);
		}
	}

	@Override public void onPause() { super.onPause();	}

	@Override public void onStop() { super.onStop();}

    @Override public void onDestroy() { System.gc(); super.onDestroy(); }

    @Override
	public void onResume() {
		super.onResume();
		// The list runs setup, then clear, then load on each resume the base class flags, so every
		// such resume starts the list from empty.
		if(shouldReload()) {
			String type = getIntent().getStringExtra("fav_type");
			// The type is set before clear() and load() so the reload fetches the chosen favourite
			// kind.
			this.productList.setup(type, 3);
			this.productList.clear();
			// A fresh FavouriteCountCallback, bound to this activity and the current type, is
			// attached each time before load() begins.
			this.productList.setOnCountListener(new FavouriteCountCallback(this, type));
			this.productList.load();
		}
	}   
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
    
}
