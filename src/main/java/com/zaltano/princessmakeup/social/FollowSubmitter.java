/*
 * Queues a FollowTask for the given user on Cosmeapp's worker handler; the response reaches the
 * callback through onJsonResult.
 */
package com.zaltano.princessmakeup.social;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.callback.LoadCallback;

public final class FollowSubmitter {
	public static void follow(String user_id, LoadCallback callback){
		Cosmeapp.worker.getHandler().post(new FollowTask(user_id, callback));
	}
}
