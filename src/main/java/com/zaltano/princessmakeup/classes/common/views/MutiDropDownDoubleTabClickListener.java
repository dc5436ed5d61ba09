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

	/**
	 * Tapping the open tab closes the panel for the brand and category tabs, and only goes back to
	 * the main list for the others.
	 */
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
			// Assumes every view given to this listener is a MultiDropDownTab.
			doubleList.selectedTab = (MultiDropDownTab) v;
			switch (v.getId()) {
			case R.id.multi_drop_down_reputation:
				if (doubleList.primaryCallback == null) {
					doubleList.showMainList(doubleList.reputationItems);
				} else {
					OnDropDownTabClickListener callback = doubleList.primaryCallback;
					callback.onTabClick();
				}
				break;
			case R.id.multi_drop_down_price:
				if (doubleList.secondaryCallback == null) {
					doubleList.showMainList(doubleList.brandItems);
				} else {
					OnDropDownTabClickListener callback = doubleList.secondaryCallback;
					callback.onTabClick();
				}
				break;
			case R.id.multi_drop_down_category:
				if (doubleList.tertiaryCallback == null) {
					doubleList.showMainList(doubleList.categoryItems);
				} else {
					OnDropDownTabClickListener callback = doubleList.tertiaryCallback;
					callback.onTabClick();
				}
				break;
			}
		}
	}
}
