/*
 * Reacts to every edit of the search box. Non-empty text shows a delete icon, hides the hint and
 * filters the list. Text that becomes empty restores the full adapter, shows the hint and removes
 * the icon.
 */
package com.zaltano.princessmakeup.helpers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zaltano.princessmakeup.R;

final class SearchTextWatcher implements TextWatcher{
	final BrandSearchPanel owner;
	/**
	 * True while no delete icon is shown, so the icon and adapter swaps happen only when the text
	 * switches between empty and non-empty.
	 */
	private boolean iconHidden = true;

	SearchTextWatcher(BrandSearchPanel panel){
		owner = panel;
	}
	@Override
	public final void afterTextChanged(Editable s) {
		// Keeps the cursor at the end of the text after each change.
		owner.searchInput.setSelection(owner.searchInput.getText().toString().length());
		//filter letters and brands
		if (TextUtils.isEmpty(s)){
			if (!iconHidden){
				owner.listView.setAdapter(owner.adapter);
				owner.searchInput.requestFocus();
				owner.showHint();
				owner.searchInput.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
				iconHidden = true;
			}
		}else{
			if (iconHidden){
				owner.searchInput.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.delete, 0);
				iconHidden = false;
			}
			owner.hideHint();
			// Runs on every non-empty change, and each call builds and sets a new adapter.
			owner.filterBrands(owner.searchInput.getText().toString());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,int after) {}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,int count) {}
}
