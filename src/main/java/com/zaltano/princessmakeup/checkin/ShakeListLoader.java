/*
 * Requests the shake list through the credit API. Inside the request step it stores lastcount into
 * the holder's count and rebuilds the holder's list from the "shakelist" array as ShakeModel
 * objects. The loading flag brackets the request: onPreExecute raises it, and handleResult lowers
 * it before calling onFinish, which is called on both branches.
 */
package com.zaltano.princessmakeup.checkin;

import com.zaltano.princessmakeup.api.CreditApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.ShakeModel;
import com.zaltano.princessmakeup.helpers.JsonFields;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清单加载器
 *
 */
public final class ShakeListLoader extends RequestTask {
	
	final ShakeListHolder holder;
	
	LoadCallback callback;
	
	public ShakeListLoader(ShakeListHolder holder, LoadCallback callback) {
		this.holder = holder;
		this.callback = callback;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		holder.loading = true;
	}
	
	@Override
	protected final String requestInBackground() {
		String response = CreditApi.requestCredit("shakelist");
		try{
			JSONObject data = new JSONObject(response);
			JsonFields jhelp = new JsonFields(data);
			
			holder.count = jhelp.getInt("lastcount");
			
			JSONArray jsonArray = jhelp.getArray("shakelist");
			
			// The same list instance is cleared and refilled. If getJSONObject throws partway
			// through, only the items added so far remain; for example, a third entry that is not
			// an object leaves two items.
			holder.shakeList.clear();
			for(int i = 0; i < jsonArray.length(); ++i){
				ShakeModel shakeModel = new ShakeModel();
				shakeModel.fillFromJson(jsonArray.getJSONObject(i));
				holder.shakeList.add(shakeModel);
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		return response;
	}
	
	@Override
	protected final void handleResult(String jsonString) {
		// Lowered before the callback so a reload started from onFinish is not refused.
		holder.loading = false;
		/**
		 * 判断返回的数据类型
		 */
		if(jsonString.equals("网速不给力!")){ //网络异常
			callback.onFinish();
		}else{
			callback.onFinish();
		}
		
		super.handleResult(jsonString);
	}

}
