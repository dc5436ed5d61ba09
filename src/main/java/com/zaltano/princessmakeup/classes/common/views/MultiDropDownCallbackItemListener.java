/*
 * Item-click handler for a MultiDropDownList's second column. It first passes the tab, the clicked
 * position and the list's current selectedIndex to the optional listener. It then stores the
 * choice for the active tab and returns the list to its main state through resetToMain.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

final class MultiDropDownCallbackItemListener implements
		AdapterView.OnItemClickListener {
	final MultiDropDownList dropDownList;
	private final OnMultiDropDownItemSelectedListener listener;

	MultiDropDownCallbackItemListener(MultiDropDownList dropDownList,
			OnMultiDropDownItemSelectedListener listener) {
		this.dropDownList = dropDownList;
		this.listener = listener;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		if (listener != null) {
			listener.onItemSelected(this.dropDownList.selectedTab, position,
					this.dropDownList.selectedIndex);
		}

		// Each branch runs only if the position is inside that tab's list; an out-of-range
		// position changes nothing, but the list is still reset.
		if (this.dropDownList.selectedTab.equals(this.dropDownList.reputationTab)
				&& this.dropDownList.reputationItems.size() > position) {
			this.dropDownList.reputationIndex = position;
		} else if (this.dropDownList.selectedTab.equals(this.dropDownList.priceTab)
				&& this.dropDownList.priceItems.size() > position) {
			this.dropDownList.priceIndex = position;
		} else if (this.dropDownList.selectedTab
				.equals(this.dropDownList.categoryTab)
				&& this.dropDownList.subItems.size() > position) {
			// For the category tab the chosen sub-item becomes selectedText, and the columns are
			// refilled so they reflect it.
			this.dropDownList.selectedText = (String) this.dropDownList.subItems.get(position);
			this.dropDownList.fillColumns(this.dropDownList.categoryKeys,
					this.dropDownList.categoryMap);
		}

		this.dropDownList.resetToMain();
	}
}
