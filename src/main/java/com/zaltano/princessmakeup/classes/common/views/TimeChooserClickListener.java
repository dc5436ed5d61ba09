package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

import com.zaltano.princessmakeup.R;

/**
 * The confirm button passes the picked values on; the cancel button and the dimmed area above the
 * lists only hide the chooser.
 */
final class TimeChooserClickListener implements View.OnClickListener {
	final TimeChooser timeChooser;

	TimeChooserClickListener(TimeChooser timeChooser) {
		this.timeChooser = timeChooser;
	}

	@Override
	public final void onClick(View view) {
		// The other two views wired in initView, area_wrapper and cancel, only hide, without
		// calling the listener.
		if (view.getId() == R.id.sure) {
			timeChooser.confirm();
		} else {
			timeChooser.hide();
		}
	}
}
