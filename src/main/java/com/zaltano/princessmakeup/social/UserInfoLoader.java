/*
 * Fetches one user's info through the home API. In handleResult, a non-failure response is parsed
 * into a new UserProfileModel on the UserInfoHelper. A parsed model with an empty user_id shows a
 * short toast, and onFinish runs after the parse attempt whether or not it succeeded; the failure
 * literal gets no callback.
 */
package com.zaltano.princessmakeup.social;

import android.app.Activity;
import android.widget.Toast;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.HomeApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.UserProfileModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoLoader extends RequestTask {
	
	final UserInfoHelper holder;
	
	String userId;
	
	Activity activity;
	
	LoadCallback callback;
	
	
	public UserInfoLoader(UserInfoHelper holder, String userId, LoadCallback callback) {
		this.holder = holder;
		AppContext.getInstance();
		this.activity = AppContext.getCurrentActivity();
		this.callback = callback;
		this.userId = userId;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected final String requestInBackground() {
		// Parsing is left to handleResult, so the helper's model changes only at that step.
		return HomeApi.requestHomeUser("info", userId);
	}
	
	@Override
	protected final void handleResult(String jsonString) {
		/**
		 * 判断返回的数据类型
		 */
		if(jsonString.equals("网速不给力!")){ //网络异常，不处理
		}else{
			try {
				// If the text is not JSON, this constructor throws before the helper is touched,
				// so the helper keeps its previous model; onFinish still runs.
				JSONObject jobj = new JSONObject(jsonString);
				holder.userInfo = new UserProfileModel();
				holder.userInfo.fillFromJson(jobj);
				// An empty user_id is how a missing or deleted user is detected here; the model is
				// kept, and onFinish still runs after the toast.
				if(holder.userInfo.getValue("user_id").equals("")){
					ToastUtils.show("用户不存在或已被删除", Toast.LENGTH_SHORT);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callback.onFinish();
		}
		
		super.handleResult(jsonString);
	}

}
