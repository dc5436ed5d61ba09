package com.zaltano.princessmakeup.classes.common.views;

/**
 * Set on a MutiDropDownDoubleList tab; when set, a tap on that tab calls it in place of the
 * built-in list.
 */
public interface DoubleDropDownCallback {
	/**
	 * Takes no arguments, so the callback has to know its tab itself.
	 */
	void onRefresh();
}
