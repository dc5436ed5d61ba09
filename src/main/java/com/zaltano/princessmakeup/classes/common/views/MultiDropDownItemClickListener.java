/*
 * Item-click handler for a MultiDropDownList's main column. It notifies the optional listener,
 * stores the position as the index for the active tab, then calls resetToMain.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

final class MultiDropDownItemClickListener implements
		AdapterView.OnItemClickListener {
	final MultiDropDownList dropDownList;
	private final OnMultiDropDownItemSelectedListener listener;

	MultiDropDownItemClickListener(MultiDropDownList dropDownList,
			OnMultiDropDownItemSelectedListener listener) {
		this.dropDownList = dropDownList;
		this.listener = listener;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		if (listener != null) {
			// -1 is passed where the callback variant passes selectedIndex.
			listener.onItemSelected(this.dropDownList.selectedTab, position, -1);
		}

		// Tabs are matched with equals against the list's reputation, price and category tabs; a
		// position beyond that tab's list leaves every index unchanged.
		if (this.dropDownList.selectedTab.equals(this.dropDownList.reputationTab)
				&& this.dropDownList.reputationItems.size() > position) {
			this.dropDownList.reputationIndex = position;
		} else if (this.dropDownList.selectedTab.equals(this.dropDownList.priceTab)
				&& this.dropDownList.priceItems.size() > position) {
			this.dropDownList.priceIndex = position;
		} else if (this.dropDownList.selectedTab
				.equals(this.dropDownList.categoryTab)
				&& this.dropDownList.categoryItems.size() > position) {
			// Here the category tab records categoryIndex and does not refill columns.
			this.dropDownList.categoryIndex = position;
		}
		this.dropDownList.resetToMain();
	}
}
