/*
 * Posts the follow action for one user id through the home API, then queues a FollowResultHandler
 * with the raw response on the current activity's UI thread so that the callback runs there.
 */
package com.zaltano.princessmakeup.social;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.HomeApi;
import com.zaltano.princessmakeup.callback.LoadCallback;

final class FollowTask implements Runnable {

	private final String userId;
	private final LoadCallback callback;
	
	FollowTask(String userId, LoadCallback callback){
		this.userId = userId;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		String response = HomeApi.postHomeUser("actfollow", userId);
		LoadCallback _callback = callback;
		AppContext.getInstance();
		// This needs a current activity at this moment, or the result cannot be delivered.
		AppContext.getCurrentActivity().runOnUiThread(new FollowResultHandler(response, _callback));
	}

}
