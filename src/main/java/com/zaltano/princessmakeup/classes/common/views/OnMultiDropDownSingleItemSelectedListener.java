/*
 * Receives the selected tab and the clicked index before MultiDropDownSingleList stores the index.
 */
package com.zaltano.princessmakeup.classes.common.views;

public interface OnMultiDropDownSingleItemSelectedListener {
	public void onItemSelected(MultiDropDownTab tab, int index);
}
