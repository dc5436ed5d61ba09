/*
 * Routes clicks on the user info screen by view id. Save submits the profile unless a login is
 * needed. Logout clears stored login data and closes the screen once no session id remains. The
 * age and skin type rows open their choosers over a mask. Every path except a blocked save ends by
 * hiding the soft keyboard for the name input.
 */
package com.zaltano.princessmakeup.classes.user;

import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

final class UserInfoClickListener implements View.OnClickListener {
	final UserInfoSetActivity activity;
	UserInfoClickListener(final UserInfoSetActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view) {
		switch (view.getId()) {
		case R.id.user_save:
			Cosmeapp.getInstance();
			// While a login is needed the submit is dropped.
			if (!Cosmeapp.needsLogin()) {
				activity.submitProfile();
				break;
			}
			// leaves without hiding the soft keyboard
			return;
		case R.id.layout_userinfo_logout:
			final UserPrefs prefs = UserPrefs.getInstance();
			prefs.logoutAll();
			// The screen closes, with a "logged out" toast, only if logoutAll left no session id;
			// otherwise it stays open.
			if (!prefs.hasSessionId()) {
				Cosmeapp.getInstance();
				Cosmeapp.onLogout();
				activity.finish();
				ToastUtils.makeText(Cosmeapp.getInstance(), "已退出登陆", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.user_age:
			activity.ageChooser.show();
			AppDialogs.showView(R.id.mask);
			// The name cursor is hidden while a chooser is open.
			activity.nameInput.setCursorVisible(false);
			break;
		case R.id.skin_type:
			activity.skinTypeChooser.show();
			AppDialogs.showView(R.id.mask);
			activity.nameInput.setCursorVisible(false);
			break;
		default:
			break;
		}
		activity.inputManager.hideSoftInputFromWindow(activity.nameInput.getWindowToken(), 0);
	}
}
