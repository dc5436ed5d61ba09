/*
 * Loads one page of group threads for a user by sending the fixed "groupthreadlist" action with
 * user_id and page to the home API. When the response is not the network-failure literal, it
 * copies count, page_size, page and pages into the holder and replaces its list with ThreadItem
 * entries. handleResult only decides whether to call onFinish, which it skips for the failure
 * literal.
 */
package com.zaltano.princessmakeup.social;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.HomeApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.ThreadItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupThreadListLoader extends RequestTask {
	
	final GroupThreadListData holder;
	
	String userId;
	
	Activity activity;
	
	LoadCallback callback;
	
	int page;
	
	public GroupThreadListLoader(GroupThreadListData holder, String userId, int page, LoadCallback callback) {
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
		// The page goes as a decimal string; for example, 2 becomes "2". The page stored in the
		// holder afterwards comes from the response, not from this field.
		params.put("page", page + "");
		String response = HomeApi.requestHome("groupthreadlist", params);
		if(response.equals("网速不给力!")){ //网络异常，不解析
		}else{
			try {
				JSONObject jobj = new JSONObject(response);
				// The paging fields are set in order, so a missing later key such as page_size
				// leaves count updated, the rest unchanged, and the old list in place.
				holder.count = jobj.getInt("count");
				holder.pageSize = jobj.getInt("page_size");
				holder.page = jobj.getInt("page");
				holder.pages = jobj.getInt("pages");
		   
				JSONArray list = jobj.getJSONArray("list");
				
				// A fresh list is assigned rather than the old one cleared, so lists fetched
				// earlier through getList keep their items.
				holder.list = new ArrayList();
				for(int i = 0; i < list.length(); ++i){
					// Per-item catch: a malformed entry is skipped and the loop continues; for
					// example, four entries with one bad give three items.
					try{
						JSONObject item = list.getJSONObject(i);
						ThreadItem profile = new ThreadItem();
						profile.parse(item);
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
			// Called only for a non-failure response; on the failure literal the caller gets no
			// callback at all.
			callback.onFinish();
		}
		
		super.handleResult(jsonString);
	}

}
