/*
 * Turns the follow response into a JSONObject and passes it to onJsonResult. When the response is
 * not valid JSON, a fixed object with status "0" and relation "0" is passed instead, so the
 * callback is still invoked.
 */
package com.zaltano.princessmakeup.social;

import com.zaltano.princessmakeup.callback.LoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class FollowResultHandler implements Runnable {

	private final String responseJson;
	private final LoadCallback callback;
	
	FollowResultHandler(String responseJson, LoadCallback callback){
		this.responseJson = responseJson;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		try{
			JSONObject jobj = new JSONObject(responseJson);
			callback.onJsonResult(jobj);
		}catch (JSONException e) {
			try{
				// This literal is well-formed, so the inner catch is not reached with it as
				// written.
				JSONObject jobj = new JSONObject("{\"status\":\"0\", \"relation\":\"0\"}");
				callback.onJsonResult(jobj);
			}catch (JSONException ee) {
				ee.printStackTrace();
			}
			e.printStackTrace();
		}
	}

}
