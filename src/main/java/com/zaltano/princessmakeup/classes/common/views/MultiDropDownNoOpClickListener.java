/*
 * Empty click handler holding a MultiDropDownList; attaching it makes a view consume taps without
 * touching any list state.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/* Prevent click-through */
final class MultiDropDownNoOpClickListener implements View.OnClickListener {
	final MultiDropDownList dropDownList;

	MultiDropDownNoOpClickListener(MultiDropDownList dropDownList) {
		this.dropDownList = dropDownList;
	}

	@Override
	public final void onClick(View v) {
		// Prevent click-through
	}
}
