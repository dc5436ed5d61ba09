/*
 * The second index is -1 from the main column, and brandIndex or categoryIndex from the second
 * column.
 */
package com.zaltano.princessmakeup.classes.common.views;

/*
 * 双重监听器
 */
public interface OnMutiDropDownDoubleItemSelectedListener {
	public void onItemSelected(MultiDropDownTab tab, int mainIndex,
			int secondaryIndex);
}
