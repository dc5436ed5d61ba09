/*
 * Keeps the process-wide logged-in user that LoginTask sets; getStatus yields an empty string
 * until a user exists.
 */
package com.zaltano.princessmakeup.account;

import com.zaltano.princessmakeup.alarm.LoginResult;
import com.zaltano.princessmakeup.helpers.ValueUtils;

/**
 * 当前进程的用户Session
 *
 */
public final class UserSession {

	static LoginResult user;
	
	public static LoginResult getUser(){
		return user;
	}
	
	public static String getStatus(){
		if(null == user) return "";
		else return ValueUtils.toStr(user.getValue("status"));
	}
	
}
