/*
 * The MultiDropDownList handlers pass -1 or selectedIndex as the second index.
 */
package com.zaltano.princessmakeup.classes.common.views;

/*
 * 双重监听器
 */
public interface OnMultiDropDownItemSelectedListener {
	public void onItemSelected(MultiDropDownTab tab, int mainIndex,
			int secondaryIndex);
}
