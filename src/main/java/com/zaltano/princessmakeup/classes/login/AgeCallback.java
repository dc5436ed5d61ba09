/*
 * Receives the age picked in a chooser and shows it in the activity's age field, where the save
 * handler later reads it.
 */
package com.zaltano.princessmakeup.classes.login;

import com.zaltano.princessmakeup.callback.ChooserCallback;

final class AgeCallback implements ChooserCallback {
	final LoginInfoSetActivity activity;

	AgeCallback(LoginInfoSetActivity a) {
		activity = a;
	}

	@Override
	public final void onChosen(String age) {
		activity.ageView.setText(age);
	}
}
