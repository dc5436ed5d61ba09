/*
 * Starts a third-party login from the clicked button. The weibo button passes SinaWeibo and the QQ
 * button passes QZone to loginWithPlatform, and other views are ignored.
 */
package com.zaltano.princessmakeup.classes.login;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class ThirdPartyLoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	ThirdPartyLoginClickListener(LoginActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.weibo_login:
			activity.loginWithPlatform("SinaWeibo");
			break;
		case R.id.qq_login:
			activity.loginWithPlatform("QZone");
			break;
		}
	}
}
