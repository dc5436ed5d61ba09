package com.zaltano.princessmakeup.classes.common.views;

/**
 * Told when a NoticeButton is switched on or off.
 */
public interface NoticeButtonListener {
	/**
	 * Both calls come after the icon has changed, and never after a drag.
	 */
	void onSwitchOn();

	void onSwitchOff();
}
