/*
 * Holds the shake list and its lastcount value as filled by ShakeListLoader. It also holds a
 * loading flag that the loader raises and lowers, so load ignores calls made while a request runs.
 * The list object is created once and refilled in place, so references from getShakeList stay
 * current.
 */
package com.zaltano.princessmakeup.checkin;

import com.zaltano.princessmakeup.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public final class ShakeListHolder {
	
	int count = 0;
	
	boolean loading = false;
	
	List shakeList;
	
	public ShakeListHolder(){
		shakeList = new ArrayList();
	}
	
	public final int getCount(){
		return count;
	}
	
	public final void load(LoadCallback callback){
		if(loading == false)
			new ShakeListLoader(this, callback).execute(100);
	}

	public final List getShakeList() {
		return shakeList;
	}
	
}
