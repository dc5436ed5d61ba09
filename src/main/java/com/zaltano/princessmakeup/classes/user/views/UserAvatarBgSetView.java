/*
 * Inflates user_avatar_bg_set into itself from either constructor and keeps its avatar and
 * background image views so callers can load pictures into them; findChildView reaches any other
 * child of the inflated layout by id.
 */
package com.zaltano.princessmakeup.classes.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaltano.princessmakeup.R;

/**
 * The settings screen's picture area: the background picture with the avatar over it, and the
 * two buttons that change them.
 */
public class UserAvatarBgSetView extends RelativeLayout {
	private ImageView avatarView;
	private ImageView backgroundView;

	public UserAvatarBgSetView(final Context context) {
		super(context);
		initView();
	}

	public UserAvatarBgSetView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// Attaching to this makes the layout's children this view's own, so the findViewById calls
		// below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.user_avatar_bg_set, this);
		avatarView = (ImageView) findViewById(R.id.set_avatar);
		backgroundView = (ImageView) findViewById(R.id.set_bg);
	}

	public final ImageView getAvatarView() {
		return avatarView;
	}

	/**
	 * A MyImageView.
	 */
	public final ImageView getBackgroundView() {
		return backgroundView;
	}

	public final View findChildView(final int id) {
		return findViewById(id);
	}
}
