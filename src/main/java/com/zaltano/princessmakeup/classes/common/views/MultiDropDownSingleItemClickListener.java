/*
 * Item-click handler for MultiDropDownSingleList. It passes the active tab and the clicked
 * position to the optional listener, stores the position as the skin, price or age index according
 * to the selected tab, then hides the panel.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

final class MultiDropDownSingleItemClickListener implements
		AdapterView.OnItemClickListener {
	final MultiDropDownSingleList singleList;
	private final OnMultiDropDownSingleItemSelectedListener listener;

	MultiDropDownSingleItemClickListener(
			MultiDropDownSingleList dropDownList,
			OnMultiDropDownSingleItemSelectedListener listener) {
		this.singleList = dropDownList;
		this.listener = listener;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		if (listener != null) {
			listener.onItemSelected(singleList.selectedTab, position);
		}

		// The index is stored only when the position lies inside that tab's option list; the panel
		// is hidden either way.
		if (singleList.selectedTab.equals(singleList.skinTab)
				&& singleList.skinOptions.size() > position) {
			singleList.skinIndex = position;
		} else if (singleList.selectedTab.equals(singleList.priceTab)
				&& singleList.priceOptions.size() > position) {
			singleList.priceIndex = position;
		} else if (singleList.selectedTab.equals(singleList.ageTab)
				&& singleList.ageOptions.size() > position) {
			singleList.ageIndex = position;
		}
		singleList.hidePanel();
	}
}
