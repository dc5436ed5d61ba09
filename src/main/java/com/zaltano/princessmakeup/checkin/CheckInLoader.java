/*
 * Performs a shake through the credit API and, inside the request step, writes status, lastcount
 * and a new ShakeModel from the response's data object straight into the shared CheckInData.
 * onPreExecute raises the data's loading flag and handleResult lowers it, which is what lets
 * CheckInData.load refuse overlapping requests.
 */
package com.zaltano.princessmakeup.checkin;

import com.zaltano.princessmakeup.api.CreditApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.ShakeModel;
import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摇一摇数据加载
 *
 */
public final class CheckInLoader extends RequestTask {
	
	final CheckInData holder;
	
	LoadCallback callback;
	
	public CheckInLoader(CheckInData data, LoadCallback callback) {
		this.holder = data;
		this.callback = callback;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		holder.loading = true;
	}
	
	@Override
	protected final String requestInBackground() {
		String response = CreditApi.postCredit("actshake");
		try{
			// If the response is not JSON, this throws before any holder field changes, and the
			// raw response is still returned.
			JSONObject data = new JSONObject(response);
			JsonFields jhelp = new JsonFields(data);
			
			holder.status = jhelp.getString("status");
			holder.lastCount = jhelp.getInt("lastcount");
			holder.info = new ShakeModel();
			holder.info.fillFromJson(jhelp.getObject("data"));
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		return response;
	}
	
	@Override
	protected final void handleResult(String jsonString) {
		// The flag is lowered before the callback runs, so a load started from onFinish is not
		// refused.
		holder.loading = false;
		/**
		 * 判断返回的数据类型
		 */
		if(jsonString.equals("网速不给力!")){ //网络异常
			// The callback fires on both branches, so the caller hears back once per request and
			// must read the holder to tell the outcomes apart.
			callback.onFinish();
		}else{
			callback.onFinish();
		}
		
		super.handleResult(jsonString);
	}

}
