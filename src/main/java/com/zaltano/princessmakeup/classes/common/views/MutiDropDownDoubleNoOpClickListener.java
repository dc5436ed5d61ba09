/*
 * Empty click handler holding a MutiDropDownDoubleList; attaching it makes a view consume taps
 * without changing list state.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

/* Prevent click-through */
final class MutiDropDownDoubleNoOpClickListener implements
		View.OnClickListener {
	final MutiDropDownDoubleList doubleList;

	MutiDropDownDoubleNoOpClickListener(MutiDropDownDoubleList list) {
		doubleList = list;
	}

	@Override
	public final void onClick(View v) {
		// Prevent click-through
	}
}
