/*
 * Posts a new thread and reports the outcome through RequestCallback.onResult as a status and
 * message pair. ThreadPublisher's publishing flag is set before the request and cleared on the
 * result, so publish calls made in between are dropped.
 */
package com.zaltano.princessmakeup.catalog;

import com.zaltano.princessmakeup.api.ProductApi;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.helpers.JsonFields;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 发表线程任务
 * </p>
 * 
 * 
 */
public final class PublishTask extends RequestTask {

	Map params;
	RequestCallback listener;

	/**
	 * 构造器
	 */
	public PublishTask(Map params, RequestCallback listener) {
		this.params = params;
		this.listener = listener;
	}

	@Override
	protected final String requestInBackground() {
		return ProductApi.postProduct("actthread", params);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		ThreadPublisher.publishing = true;
		listener.onStart();
		// A user-info refresh starts alongside the post, with its own new RequestCallback rather
		// than this task's listener.
		AvatarLoader.refreshUserInfo(new RequestCallback());
	}

	@Override
	protected final void handleResult(String result) {
		ThreadPublisher.publishing = false;
		String status, msg;
		// On the sentinel string the listener gets status 0 with a network message, and the
		// superclass handleResult is skipped.
		if(result.equals("网速不给力!")){
			listener.onResult("0", "网络不给力，发表失败了~");
		}else{
			try {
				JSONObject jo = new JSONObject(result);
				JsonFields json = new JsonFields(jo);
				// A JSONException from parsing or from these reads becomes status 0 with a generic
				// failure message.
				msg = json.get("msg").toString();
				status = json.get("status").toString();
				listener.onResult(status, msg);
			} catch (JSONException e) {
				listener.onResult("0", "发表失败了~");
				e.printStackTrace();
			}
			super.handleResult(result);
		}
	}
	
}
