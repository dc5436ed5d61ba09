/*
 * Chooser callback that writes the chosen string into the activity's skinTypeView text.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.callback.ChooserCallback;

final class SignatureCallback implements ChooserCallback {
	final UserInfoSetActivity activity;
	SignatureCallback(final UserInfoSetActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onChosen(final String result) {
		activity.skinTypeView.setText(result);
	}
}
