/*
 * Toggles the image screen's bar on each click, using the activity's barVisible flag as the one
 * record of state so that it flips in step with the slide animation it starts.
 */
package com.zaltano.princessmakeup.classes.bbs;

import android.view.View;

final class ImageDetailClickListener implements View.OnClickListener {
	final ImageDetailActivity activity;

	ImageDetailClickListener(ImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (this.activity.barVisible) {
			this.activity.barVisible = false;
			this.activity.barView.startAnimation(this.activity.slideOutAnim);
			this.activity.barView.setVisibility(View.GONE);
		} else {
			this.activity.barVisible = true;
			this.activity.barView.startAnimation(this.activity.slideInAnim);
			this.activity.barView.setVisibility(View.VISIBLE);
		}
	}
}
