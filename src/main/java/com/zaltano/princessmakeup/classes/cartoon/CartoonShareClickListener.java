/*
 * Click listener for the share button that opens the author's user page through Cosmeapp, reading
 * the activity's userId at click time.
 */
package com.zaltano.princessmakeup.classes.cartoon;

import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;

final class CartoonShareClickListener implements View.OnClickListener {
	final CartoonDetailCallback callback;
	
	CartoonShareClickListener(CartoonDetailCallback cartoonDetailCallback) {
		this.callback = cartoonDetailCallback;
	}

	@Override
	public final void onClick(View v) {
		Cosmeapp.getInstance().openUserPage(this.callback.activity.userId);
	}
}
