/*
 * Queues a CheckInFetcher on Cosmeapp's worker handler; the outcome reaches the callback later
 * through CheckInResultHandler.
 */
package com.zaltano.princessmakeup.checkin;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.callback.LoadCallback;

/**
 * 签到
 *
 */
public final class CheckInSubmitter {
	
	/**
	 * 签到
	 * @param callback 失败时返回状态0
	 */
	public static void checkIn(LoadCallback callback){
		Cosmeapp.worker.getHandler().post(new CheckInFetcher(callback));
	}
	
}
