/*
 * Run by the MultiDropDownList tab handler in place of showing that tab's own items.
 */
package com.zaltano.princessmakeup.classes.common.views;

public interface OnDropDownTabClickListener {
	void onTabClick();
}
