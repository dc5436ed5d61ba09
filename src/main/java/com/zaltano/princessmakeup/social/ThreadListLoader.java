/*
 * Loads one page of threads for a user by sending the holder's action with user_id and page to the
 * home API. When the response is not the network-failure literal, it copies count, page_size, page
 * and pages into the holder and replaces its list with ReviewModel entries filled by fillFromJson.
 * onFinish is called from handleResult only for a non-failure response.
 */
package com.zaltano.princessmakeup.social;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.HomeApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.ReviewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThreadListLoader extends RequestTask {
	
	final ThreadListData holder;
	
	String userId;
	
	Activity activity;
	
	LoadCallback callback;
	
	int page;
	
	public ThreadListLoader(ThreadListData holder, String userId, int page, LoadCallback callback) {
		this.holder = holder;
		AppContext.getInstance();
		this.activity = AppContext.getCurrentActivity();
		this.callback = callback;
		this.page = page;
		this.userId = userId;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected final String requestInBackground() {
		Map<String ,String> params = new HashMap<String, String>();
		params.put("user_id", userId);
		// The page goes as a decimal string; for example, 5 becomes "5".
		params.put("page", page + "");
		// The action is read from the holder when the request runs, so changing holder.action
		// before execute changes the request.
		String response = HomeApi.requestHome(holder.action, params);
		if(response.equals("网速不给力!")){ //网络异常，不解析
		}else{
			try {
				JSONObject jobj = new JSONObject(response);
				// The paging fields are assigned in order, so if pages is missing, count,
				// page_size and page already hold new values while the list keeps the old items.
				holder.count = jobj.getInt("count");
				holder.pageSize = jobj.getInt("page_size");
				holder.page = jobj.getInt("page");
				holder.pages = jobj.getInt("pages");
		   
				JSONArray list = jobj.getJSONArray("list");
				
				// A new list is assigned, leaving any list obtained earlier from getList
				// unchanged.
				holder.list = new ArrayList();
				for(int i = 0; i < list.length(); ++i){
					// The per-item catch drops only the failing entry; for example, ten entries
					// with two malformed give eight items.
					try{
						JSONObject item = list.getJSONObject(i);
						ReviewModel profile = new ReviewModel();
						profile.fillFromJson(item);
						holder.list.add(profile);
					}catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return response;
	}
	
	@Override
	protected final void handleResult(String jsonString) {
		/**
		 * 判断返回的数据类型
		 */
		if(jsonString.equals("网速不给力!")){ //网络异常，不处理
		}else{
			// The failure literal gets no callback, so on a network failure the caller's onFinish
			// is not reached.
			callback.onFinish();
		}
		
		super.handleResult(jsonString);
	}

}
