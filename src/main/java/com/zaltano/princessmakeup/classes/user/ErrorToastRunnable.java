/*
 * Runnable that, when run, hides the shared view with id R.id.toast through AppDialogs.
 */
package com.zaltano.princessmakeup.classes.user;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.AppDialogs;

final class ErrorToastRunnable implements Runnable {
	final AvatarBaseActivity activity;
	ErrorToastRunnable(final AvatarBaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		AppDialogs.hideView(R.id.toast);
	}
}
