package com.zaltano.princessmakeup.callback;

import org.json.JSONObject;

/**
 * LoadCallback that ignores every hook; subclasses override only the hooks they handle, and a
 * plain instance is passed where the outcome needs no handling.
 */
public class RequestCallback implements LoadCallback {

	/**
	 * Holds no state, so a plain instance can be passed wherever the reply needs no handling.
	 */
	public RequestCallback() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onResult(String status, String msg) {
	}

	@Override
	public void onJsonResult(JSONObject json) {
	}
}
