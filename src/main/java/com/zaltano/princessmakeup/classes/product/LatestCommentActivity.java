/*
 * Sets up a product_container screen for the sub-tab key subtab_latest_comment: it stores that key
 * under "data" in its own intent and hides product_title, and the empty final showTitle sets no
 * title.
 */
package com.zaltano.princessmakeup.classes.product;

import android.os.Bundle;
import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;

public class LatestCommentActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
				
		this.setContentView(R.layout.product_container);
	
		this.getIntent().putExtra("data", "subtab_latest_comment");
		
		this.findViewById(R.id.product_title).setVisibility(View.GONE);
	}
	
	@Override
	public final void showTitle() {
	}
}
