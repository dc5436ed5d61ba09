/*
 * Keeps the state of a shake: the last ShakeModel, a status string, the remaining count, and a
 * loading flag that CheckInLoader sets and clears. load starts a CheckInLoader only when no load
 * is marked in progress, and reset puts status back to "0", count to 0 and drops the model.
 */
package com.zaltano.princessmakeup.checkin;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.alarm.ShakeModel;

public final class CheckInData {
	ShakeModel info;
	String status = "0";
	int lastCount = 0;
	boolean loading = false;
	
	public final ShakeModel getInfo() {
		return info;
	}
	
	/**
	 * 摇一摇
	 */
	public final void load(LoadCallback callback){
		// A call made while loading is true is ignored, and its callback is not called.
		if(loading == false)
			new CheckInLoader(this, callback).execute(100);
	}

	public final ShakeModel getOrCreateInfo() {
		if(info == null){
			info = new ShakeModel();
		}
		// fillDefaultEnd runs on every call, including on a model already filled from a response.
		info.fillDefaultEnd();
		return info;
	}
	
	public final ShakeModel getOrCreateInfoForUpdate() {
		if(info == null){
			info = new ShakeModel();
		}
		info.fillNetworkError();
		return info;
	}

	public final int getLastCount() {
		return lastCount;
	}

	public final void reset(){
		this.status = "0";
		this.lastCount = 0;
		info = null;
	}
	
}
