/*
 * Any click on the attached view calls resetToMain on the owning MultiDropDownList, returning it
 * to its main state.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

final class MultiDropDownHideClickListener implements View.OnClickListener {
	final MultiDropDownList dropDownList;

	MultiDropDownHideClickListener(MultiDropDownList dropDownList) {
		this.dropDownList = dropDownList;
	}

	@Override
	public final void onClick(View v) {
		this.dropDownList.resetToMain();
	}
}
