/*
 * Posts the check-in action through the credit API and hands the raw response to
 * CheckInResultHandler. That handler is queued on the current activity's UI thread, so the
 * callback runs there.
 */
package com.zaltano.princessmakeup.checkin;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.CreditApi;
import com.zaltano.princessmakeup.callback.LoadCallback;

final class CheckInFetcher implements Runnable {

	private final LoadCallback callback;
	
	CheckInFetcher(LoadCallback callback){
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		String response = CreditApi.postCredit("actatten");
		LoadCallback _callback = callback;
		AppContext.getInstance();
		// This needs a current activity; without one the result cannot be delivered.
		AppContext.getCurrentActivity().runOnUiThread(new CheckInResultHandler(response, _callback));
	}

}
