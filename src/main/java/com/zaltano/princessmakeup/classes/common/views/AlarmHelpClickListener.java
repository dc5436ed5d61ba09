/*
 * Empty click handler tied to an AlarmSettingHelpView, which it never reads; attaching it makes
 * the view absorb taps without acting on them.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/* Prevent click-through */
final class AlarmHelpClickListener implements View.OnClickListener {
	final AlarmSettingHelpView helpView;

	AlarmHelpClickListener(AlarmSettingHelpView helpView) {
		this.helpView = helpView;
	}

	@Override
	public final void onClick(View view) {
		// Prevent click-through
	}
}
