/*
 * Wraps a single EmptyModel created in the constructor and held privately.
 */
package com.zaltano.princessmakeup.social;

import com.zaltano.princessmakeup.alarm.EmptyModel;

public final class DataHolder {

	private EmptyModel data;
	
	public DataHolder(){
		data = new EmptyModel();
		if(data == null){
			data = new EmptyModel();
		}
	}
	
}
