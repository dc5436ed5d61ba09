/*
 * Holds the latest check-in result, starting from an empty CheckInResult so getInfo returns an
 * object even before any load.
 */
package com.zaltano.princessmakeup.checkin;

import com.zaltano.princessmakeup.alarm.CheckInResult;

public final class AttenInfoHolder {

	CheckInResult info;
	
	public AttenInfoHolder(){
		info = new CheckInResult();
	}
	
	public final CheckInResult getInfo() {
		return info;
	}
	
}
