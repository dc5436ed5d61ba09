/*
 * Any click on the attached view calls resetToMain on the owning MutiDropDownDoubleList, returning
 * it to its main state.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

final class MutiDropDownDoubleHideClickListener implements
		View.OnClickListener {
	final MutiDropDownDoubleList doubleList;

	MutiDropDownDoubleHideClickListener(MutiDropDownDoubleList dropDownList) {
		this.doubleList = dropDownList;
	}

	@Override
	public final void onClick(View v) {
		this.doubleList.resetToMain();
	}
}
