package com.zaltano.princessmakeup.classes.common.views;

/**
 * Told the values picked in the time chooser, as the strings shown in its three columns.
 */
public interface TimePickListener {
	/**
	 * second holds the third column, "" when only hour and minute were shown.
	 */
	void onTimePicked(String hour, String minute, String second);
}
