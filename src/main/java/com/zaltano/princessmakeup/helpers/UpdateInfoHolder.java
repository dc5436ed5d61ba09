package com.zaltano.princessmakeup.helpers;

/**
 * What the last update check found.
 */
public final class UpdateInfoHolder {
	
	private static UpdateInfoHolder instance;
	
	/**
	 * Set when an update check finds a version that must be installed.
	 */
	boolean forceUpdate = false;
	
	/**
	 * Created on the first call and kept for the process; forceUpdate starts false.
	 */
	public static UpdateInfoHolder getInstance(){
		if (instance == null){
			instance = new UpdateInfoHolder();
		}
		return instance;
	}
	
	public boolean isForceUpdate(){
		return forceUpdate;
	}
}
