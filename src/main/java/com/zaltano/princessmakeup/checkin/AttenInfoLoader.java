/*
 * Fetches check-in info through a credit request. When the response is not the network-failure
 * literal, it parses the text into a fresh CheckInResult on the shared AttenInfoHolder and then
 * calls onFinish. On the failure literal nothing is parsed and the callback is not called, so the
 * holder keeps its previous result.
 */
package com.zaltano.princessmakeup.checkin;

import com.zaltano.princessmakeup.api.CreditApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.CheckInResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到信息加载
 *
 */
public final class AttenInfoLoader extends RequestTask {
	
	final AttenInfoHolder holder;
	
	LoadCallback callback;
	
	public AttenInfoLoader(AttenInfoHolder holder, LoadCallback callback) {
		this.holder = holder;
		this.callback = callback;
	}
	
	@Override
	protected final String requestInBackground() {
		return CreditApi.requestCredit("atteninfo");
	}
	
	@Override
	protected final void handleResult(String jsonString) {
		/**
		 * 判断返回的数据类型
		 */
		if(jsonString.equals("网速不给力!")){ //网络异常，不处理
		}else{
			try{
				// If the text is not JSON, this constructor throws before the holder is touched,
				// so the previous result stays in place; onFinish below still runs.
				JSONObject jobj = new JSONObject(jsonString);
				holder.info = new CheckInResult();
				holder.info.parseCheckIn(jobj);
			}catch (JSONException e) {
				e.printStackTrace();
			}
			callback.onFinish();
		}

		// Base-class handling runs in both branches, after any callback.
		super.handleResult(jsonString);
	}

}
