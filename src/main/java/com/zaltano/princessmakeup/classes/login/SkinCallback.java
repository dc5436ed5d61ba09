/*
 * Receives the skin type picked in a chooser and shows it in skinTypeView, whose text the save
 * handler maps back to a number.
 */
package com.zaltano.princessmakeup.classes.login;

import com.zaltano.princessmakeup.callback.ChooserCallback;

final class SkinCallback implements ChooserCallback {

	final LoginInfoSetActivity activity;

	SkinCallback(LoginInfoSetActivity a) {
		activity = a;
	}

	@Override
	public final void onChosen(String skin) {
		activity.skinTypeView.setText(skin);
	}

}
