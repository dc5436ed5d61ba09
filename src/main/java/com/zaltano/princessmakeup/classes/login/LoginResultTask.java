/*
 * After a login request finishes, refreshes the current user and decides the outcome. A missing
 * user or session id sets loginState to 5 and shows a failure toast. Otherwise loginState becomes
 * 4, and the user status picks the next screen.
 */
package com.zaltano.princessmakeup.classes.login;

import android.content.Intent;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.account.UserSession;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

final class LoginResultTask extends RequestCallback {
	final LoginActivity activity;

	LoginResultTask(LoginActivity a) {
		activity = a;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
		LoginActivity.statusText = "正在登陆...";
		activity.titleBar.showLoading(LoginActivity.statusText);
		Cosmeapp.getInstance();
		Cosmeapp.refreshUser();
		if (UserSession.getUser() == null || !UserPrefs.getInstance().hasSessionId()) {
			LoginActivity.loginState = 5;
			ToastUtils.makeText(Cosmeapp.getInstance(), "登陆失败了-_-||", Toast.LENGTH_SHORT).show();
		} else {
			LoginActivity.loginState = 4;
			String s = UserSession.getStatus();
			// Status "2" opens the info setup screen with the platform name as login_type, and
			// status "1" closes the login screen. Any other status leaves the screen open with no
			// toast.
			if (s.equals("2")) {
				ToastUtils.makeText(Cosmeapp.getInstance(), "登陆成功咯，先完善一下资料吧～", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity, LoginInfoSetActivity.class);
				intent.putExtra("login_type", activity.platformName);
				// If the info setup screen is already in the back stack, the activities above it
				// are cleared and that instance is brought forward.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
			} else if (s.equals("1")) {
				ToastUtils.makeText(Cosmeapp.getInstance(), "登陆成功咯，开启美妆之旅吧～", Toast.LENGTH_SHORT).show();
				activity.finish();
			}
		}
	}
}
