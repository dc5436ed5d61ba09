/*
 * Tab click handler for MutiDropDownDoubleList. A repeat click on the selected tab while the main
 * list or panel is visible closes it: hidePanel for brand and category, resetToMain for the rest.
 * Any other click makes the clicked view the selected tab. That tab's items are then shown, or its
 * DoubleDropDownCallback gets onRefresh.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

import com.zaltano.princessmakeup.R;

/* Show and/or sync panel to tab */
final class MutiDropDownDoubleTabClickListener implements
		View.OnClickListener {
	final MutiDropDownDoubleList doubleList;

	MutiDropDownDoubleTabClickListener(MutiDropDownDoubleList list) {
		doubleList = list;
	}

	@Override
	public final void onClick(View v) {
		if ((doubleList.mainList.getVisibility() == View.VISIBLE || doubleList.panel
				.getVisibility() == View.VISIBLE)
				&& (doubleList.selectedTab.getId() == v.getId())) {
			if (doubleList.selectedTab.equals(doubleList.brandTab)
					|| doubleList.selectedTab.equals(doubleList.categoryTab)) {
				doubleList.hidePanel();
			} else {
				doubleList.resetToMain();
			}
		} else {
			// The cast requires every view wired to this listener to be a MultiDropDownTab; item
			// handlers later branch on this field.
			doubleList.selectedTab = (MultiDropDownTab) v;
			switch (v.getId()) {
			case R.id.reutation_tab:
				if (doubleList.primaryCallback == null) {
					doubleList.showMainList(doubleList.reputationItems);
				} else {
					DoubleDropDownCallback callback = doubleList.primaryCallback;
					callback.onRefresh();
				}
				break;
			// price_tab is tied to brandItems and secondaryCallback, reutation_tab to
			// primaryCallback, and category_tab to tertiaryCallback.
			case R.id.price_tab:
				if (doubleList.secondaryCallback == null) {
					doubleList.showMainList(doubleList.brandItems);
				} else {
					DoubleDropDownCallback callback = doubleList.secondaryCallback;
					callback.onRefresh();
				}
				break;
			case R.id.category_tab:
				if (doubleList.tertiaryCallback == null) {
					doubleList.showMainList(doubleList.categoryItems);
				} else {
					DoubleDropDownCallback callback = doubleList.tertiaryCallback;
					callback.onRefresh();
				}
				break;
			}
		}
	}
}
