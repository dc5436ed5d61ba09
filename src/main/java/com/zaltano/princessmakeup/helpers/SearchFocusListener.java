/*
 * Set as the search box's focus listener; focus changes trigger no action.
 */
package com.zaltano.princessmakeup.helpers;

import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener{

	final BrandSearchPanel owner;

	SearchFocusListener(BrandSearchPanel panel){
		owner = panel;
	}
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
	}
}
