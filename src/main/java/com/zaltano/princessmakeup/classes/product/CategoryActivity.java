/*
 * Sets up a product_container screen for the sub-tab key subtab_category, stored under "data" in
 * its own intent, with product_title hidden. It also passes certain child results up to its own
 * caller, and drops the container's margins when opened with the from_bbs_add_productinfo extra.
 */
package com.zaltano.princessmakeup.classes.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;

public class CategoryActivity extends BaseActivity {

	private FrameLayout container; 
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
				
		this.setContentView(R.layout.product_container);
	
		this.getIntent().putExtra("data", "subtab_category");
		
		container = (FrameLayout) findViewById(R.id.product_container);
		// Only the presence of the extra matters, not its value. The cast needs the container's
		// parent to be a FrameLayout.
		if(getIntent().hasExtra("from_bbs_add_productinfo")) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
			params.setMargins(0, 0, 0, 0);
			container.setLayoutParams(params);
		}
		
		this.findViewById(R.id.product_title).setVisibility(View.GONE);
	}
	
	@Override
	public final void showTitle() {
	}
}
