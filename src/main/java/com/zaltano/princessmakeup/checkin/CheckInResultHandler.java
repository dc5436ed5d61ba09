/*
 * Turns the raw check-in response into a status and message pair taken from its "status" and "msg"
 * fields. Text that does not parse as JSON is reported as status "0" with a fixed failure message,
 * matching the failure contract stated on CheckInSubmitter.checkIn.
 */
package com.zaltano.princessmakeup.checkin;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the check-in response on the UI thread and always reports through onResult.
 */
final class CheckInResultHandler implements Runnable {

	private final String json;
	private final LoadCallback callback;
	
	CheckInResultHandler(String json, LoadCallback callback){
		this.json = json;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		try{
			JSONObject jobj = new JSONObject(json);
			JsonFields jhelp = new JsonFields(jobj);
			String status = jhelp.getString("status");
			String message = jhelp.getString("msg");
			callback.onResult(status, message);
		}catch (JSONException e) {
			// The failure path still calls onResult once, so a caller waiting on it is not left
			// without an answer.
			callback.onResult("0","签到失败了");
			e.printStackTrace();
		}
	}

}
