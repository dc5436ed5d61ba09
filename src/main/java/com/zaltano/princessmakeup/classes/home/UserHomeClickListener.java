/*
 * Routes clicks on the profile screen by view id: the follow button or its area toggles following,
 * the back button or its area closes the screen, and any other id is ignored.
 */
package com.zaltano.princessmakeup.classes.home;

import android.view.View;

import com.zaltano.princessmakeup.R;

/**
 * UserHomeClickListener
 * 用户首页点击事件监听
 *
 */
final class UserHomeClickListener implements View.OnClickListener {

	final UserHomeActivity owner;

    /**
     * Callback
     *
     * @param owner
     */
	UserHomeClickListener(UserHomeActivity owner) {
		this.owner = owner;
	}

    /**
     * On Click
     *
     * @param v
     */
	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
			case R.id.followButton:
			case R.id.followArea:
				owner.toggleFollow();
				break;
			case R.id.backButton:
			case R.id.backArea:
				owner.close();
				break;
		}
	}
}
