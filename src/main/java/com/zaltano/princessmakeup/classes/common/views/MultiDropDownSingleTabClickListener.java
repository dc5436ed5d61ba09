/*
 * Tab click handler for MultiDropDownSingleList. Clicking the already selected tab while the item
 * list is visible hides the panel. Any other click makes the clicked view the selected tab and, if
 * that tab has no callback set, shows its options.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

import com.zaltano.princessmakeup.R;

/* Show and/or sync panel to tab */
final class MultiDropDownSingleTabClickListener implements
		View.OnClickListener {
	final MultiDropDownSingleList singleList;

	MultiDropDownSingleTabClickListener(MultiDropDownSingleList list) {
		singleList = list;
	}

	@Override
	public final void onClick(View v) {
		if (singleList.itemList.getVisibility() == View.VISIBLE
				&& (singleList.selectedTab.getId() == v.getId())) {
			singleList.hidePanel();
		} else {
			// The cast requires every view wired to this listener to be a MultiDropDownTab.
			singleList.selectedTab = (MultiDropDownTab) v;
			switch (v.getId()) {
			// The reutation_tab id maps to skin options, category_tab to price options and
			// price_tab to age options.
			case R.id.reutation_tab:
				if (singleList.skinCallback == null) {
					singleList.showItems(singleList.skinOptions);
				} else {
					DropDownContent callback = singleList.skinCallback;
				}
				break;
			case R.id.category_tab:
				if (singleList.priceCallback == null) {
					singleList.showItems(singleList.priceOptions);
				} else {
					DropDownContent callback = singleList.priceCallback;
				}
				break;
			case R.id.price_tab:
				if (singleList.ageCallback == null) {
					singleList.showItems(singleList.ageOptions);
				} else {
					DropDownContent callback = singleList.ageCallback;
				}
				break;
			}
		}
	}
}
