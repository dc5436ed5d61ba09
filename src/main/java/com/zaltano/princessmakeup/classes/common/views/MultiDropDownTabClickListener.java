/*
 * Tab click handler for MultiDropDownList. A repeat click on the selected tab while the main list
 * or panel is showing closes it: hidePanel for the category tab, resetToMain for the others. Any
 * other click makes the clicked view the selected tab. That tab's items are then shown, or its
 * onTabClick callback runs if one is set.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.view.View;

import com.zaltano.princessmakeup.R;

/* Show and/or sync panel to tab */
final class MultiDropDownTabClickListener implements View.OnClickListener {
	final MultiDropDownList dropDownList;

	MultiDropDownTabClickListener(MultiDropDownList dropDownList) {
		this.dropDownList = dropDownList;
	}

	@Override
	public final void onClick(View v) {
		// E.g. with the category tab selected and the panel visible, clicking category again calls
		// hidePanel, while clicking price selects price and shows its items.
		if ((this.dropDownList.mainList.getVisibility() == View.VISIBLE || this.dropDownList.panel
				.getVisibility() == View.VISIBLE)
				&& this.dropDownList.selectedTab.getId() == v.getId()) {
			if (this.dropDownList.selectedTab.equals(this.dropDownList.categoryTab)) {
				this.dropDownList.hidePanel();
			} else {
				this.dropDownList.resetToMain();
			}
		} else {
			// Set before the switch, since the item handlers pick their branch from selectedTab.
			this.dropDownList.selectedTab = (MultiDropDownTab) v;
			switch (v.getId()) {
			// reutation_tab is overridden by selectCallback, price_tab by resetCallback and
			// category_tab by callback.
			case R.id.reutation_tab:
				if (this.dropDownList.selectCallback == null) {
					this.dropDownList.showMainList(this.dropDownList.reputationItems);
				} else {
					this.dropDownList.selectCallback.onTabClick();
				}
				break;
			case R.id.price_tab:
				if (this.dropDownList.resetCallback == null) {
					this.dropDownList.showMainList(this.dropDownList.priceItems);
				} else {
					this.dropDownList.resetCallback.onTabClick();
				}
				break;
			case R.id.category_tab:
				if (this.dropDownList.callback == null) {
					this.dropDownList.showMainList(this.dropDownList.categoryItems);
				} else {
					this.dropDownList.callback.onTabClick();
				}
				break;
			}
		}
	}
}
