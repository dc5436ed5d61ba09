/*
 * Resets the panel's search when the clear button is clicked; resetSearch ignores repeats within
 * 500 ms.
 */
package com.zaltano.princessmakeup.helpers;

import android.view.View;

final class ClearClickListener implements View.OnClickListener{

	final BrandSearchPanel owner;

	ClearClickListener(BrandSearchPanel panel){
		owner = panel;
    }

	@Override
	public final void onClick(View v){
		owner.resetSearch();
	}
}
