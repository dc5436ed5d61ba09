/*
 * Item-click handler for a MutiDropDownDoubleList's first column. It notifies no listener and does
 * not reset the list. For the brand or category tab it records the clicked key's position and
 * refills the columns from dataMap at that position.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;
import android.widget.AdapterView;

final class MutiDropDownDoubleSecondItemClickListener implements
		AdapterView.OnItemClickListener {
	final MutiDropDownDoubleList doubleList;

	MutiDropDownDoubleSecondItemClickListener(MutiDropDownDoubleList list) {
		doubleList = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (doubleList.selectedTab.equals(doubleList.reputationTab)
				&& doubleList.reputationItems.size() > position) {
			doubleList.reputationIndex = position;
		} else if (doubleList.selectedTab.equals(doubleList.brandTab)
				&& doubleList.primaryKeys.size() > position) {
			doubleList.brandIndex = position;
			doubleList.fillColumnsAt(doubleList.primaryKeys,
					doubleList.dataMap, doubleList.brandIndex);
		} else if (doubleList.selectedTab.equals(doubleList.categoryTab)
				&& doubleList.primaryKeys.size() > position) {
			doubleList.categoryIndex = position;
			doubleList.fillColumnsAt(doubleList.primaryKeys,
					doubleList.dataMap, doubleList.categoryIndex);
		}
	}
}
