/*
 * Chooser callback that writes the chosen string into the activity's ageView text.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.callback.ChooserCallback;

final class NicknameCallback implements ChooserCallback {
	final UserInfoSetActivity activity;
	NicknameCallback(final UserInfoSetActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onChosen(final String result) {
		activity.ageView.setText(result);
	}
}
