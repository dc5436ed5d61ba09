/*
 * Item-click handler for a MutiDropDownDoubleList's second column. For the brand and category tabs
 * it reports the clicked position and the first-column index (brandIndex or categoryIndex) to the
 * optional listener. It then stores the chosen sub-item text, refills the columns at that
 * first-column index and calls resetToMain.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

final class MutiDropDownDoubleSelectListener implements
		AdapterView.OnItemClickListener {
	final MutiDropDownDoubleList doubleList;
	private final OnMutiDropDownDoubleItemSelectedListener listener;

	MutiDropDownDoubleSelectListener(MutiDropDownDoubleList dropDownList,
			OnMutiDropDownDoubleItemSelectedListener listener) {
		this.doubleList = dropDownList;
		this.listener = listener;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		if (listener != null) {
			// The reputation tab gets no listener call here; e.g. with brandIndex 2, clicking
			// position 0 on the brand tab reports (brandTab, 0, 2).
			if (doubleList.selectedTab.equals(doubleList.brandTab)) {
				listener.onItemSelected(doubleList.selectedTab, position,
						doubleList.brandIndex);
			} else if (doubleList.selectedTab.equals(doubleList.categoryTab)) {
				listener.onItemSelected(doubleList.selectedTab, position,
						doubleList.categoryIndex);
			}

		}

		if (doubleList.selectedTab.equals(doubleList.reputationTab)
				&& doubleList.reputationItems.size() > position) {
			doubleList.reputationIndex = position;
		} else if (doubleList.selectedTab.equals(doubleList.brandTab)
				&& doubleList.subItems.size() > position) {
			// subItems entries must be Strings; a position past its end skips the store and
			// refill, but the list is still reset.
			doubleList.selectedBrand = (String) doubleList.subItems.get(position);
			doubleList.fillColumnsAt(doubleList.primaryKeys,
					doubleList.dataMap, doubleList.brandIndex);
		} else if (doubleList.selectedTab.equals(doubleList.categoryTab)
				&& doubleList.subItems.size() > position) {
			doubleList.selectedCategory = (String) doubleList.subItems.get(position);
			doubleList.fillColumnsAt(doubleList.primaryKeys,
					doubleList.dataMap, doubleList.categoryIndex);
		}

		doubleList.resetToMain();
	}
}
