/*
 * Item-click handler for a MultiDropDownList's first column that changes the selection but leaves
 * the list open: it notifies no listener and does not call resetToMain.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

final class MultiDropDownSelectListener implements
		AdapterView.OnItemClickListener {
	final MultiDropDownList dropDownList;

	MultiDropDownSelectListener(MultiDropDownList dropDownList) {
		this.dropDownList = dropDownList;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (this.dropDownList.selectedTab.equals(this.dropDownList.reputationTab)
				&& this.dropDownList.reputationItems.size() > position) {
			this.dropDownList.reputationIndex = position;
		} else if (this.dropDownList.selectedTab.equals(this.dropDownList.priceTab)
				&& this.dropDownList.priceItems.size() > position) {
			this.dropDownList.priceIndex = position;
		} else if (this.dropDownList.selectedTab
				.equals(this.dropDownList.categoryTab)
				&& this.dropDownList.categoryKeys.size() > position) {
			// Picking a category key stores its position as selectedIndex and refills the columns
			// from categoryMap, so the columns are rebuilt for the new key.
			this.dropDownList.selectedIndex = position;
			this.dropDownList.fillColumns(this.dropDownList.categoryKeys,
					this.dropDownList.categoryMap);
		}
	}
}
