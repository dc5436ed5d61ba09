/*
 * Item-click handler for a MutiDropDownDoubleList's main column. It notifies the optional listener
 * with the tab, the position and -1, stores the position in one index field chosen by tab, then
 * calls resetToMain.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

final class MutiDropDownDoubleItemClickListener implements
		AdapterView.OnItemClickListener {
	final MutiDropDownDoubleList doubleList;
	private final OnMutiDropDownDoubleItemSelectedListener listener;

	MutiDropDownDoubleItemClickListener(MutiDropDownDoubleList dropDownList,
			OnMutiDropDownDoubleItemSelectedListener listener) {
		this.doubleList = dropDownList;
		this.listener = listener;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		if (listener != null) {
			listener.onItemSelected(doubleList.selectedTab, position, -1);
		}

		// A position beyond the active tab's list stores nothing, but the list is still reset.
		if (doubleList.selectedTab.equals(doubleList.reputationTab)
				&& doubleList.reputationItems.size() > position) {
			doubleList.reputationIndex = position;
		} else if (doubleList.selectedTab.equals(doubleList.brandTab)
				&& doubleList.brandItems.size() > position) {
			// For the brand tab the position goes to priceIndex, and for the category tab to
			// sortIndex, not to brandIndex or categoryIndex.
			doubleList.priceIndex = position;
		} else if (doubleList.selectedTab.equals(doubleList.categoryTab)
				&& doubleList.categoryItems.size() > position) {
			doubleList.sortIndex = position;
		}
		doubleList.resetToMain();
	}
}
