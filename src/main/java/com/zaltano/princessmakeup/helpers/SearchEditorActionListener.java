/*
 * Handles the keyboard action key on the search box. It resets the search when more than 500 ms
 * have passed since lastActionTime and always reports the action as handled.
 */
package com.zaltano.princessmakeup.helpers;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener{

	final BrandSearchPanel owner;

	SearchEditorActionListener(BrandSearchPanel panel){
		owner = panel;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event){
		owner.editorActionTime = System.currentTimeMillis();
		if (owner.editorActionTime - owner.lastActionTime > 500){
			owner.resetSearch();
		}
		return true;
	}
}
