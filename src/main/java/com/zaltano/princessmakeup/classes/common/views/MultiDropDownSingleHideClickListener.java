/*
 * Any click on the attached view calls hidePanel on the owning MultiDropDownSingleList.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

final class MultiDropDownSingleHideClickListener implements View.OnClickListener {
	final MultiDropDownSingleList singleList;

	MultiDropDownSingleHideClickListener(MultiDropDownSingleList dropDownList) {
		this.singleList = dropDownList;
	}

	@Override
	public final void onClick(View v) {
		singleList.hidePanel();
	}
}
