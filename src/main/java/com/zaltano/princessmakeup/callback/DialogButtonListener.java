package com.zaltano.princessmakeup.callback;

/**
 * Receives clicks on the title bar's left and right buttons.
 */
public interface DialogButtonListener {
	/**
	 * Implementations may leave either method empty when that button does nothing.
	 */
	void leftBtnClicked();

	void rightBtnClicked();
}
