package com.zaltano.princessmakeup.callback;

import org.json.JSONObject;

/**
 * Hooks a loader or request reports through: onStart when it begins (often after showing stored
 * data), onFinish when the data is in, onResult with the server's status and message, onJsonResult
 * with the parsed reply.
 */
public interface LoadCallback {
	void onStart();

	void onFinish();

	void onResult(String status, String msg);

	/**
	 * Gets the whole parsed reply, for fields beyond status and message.
	 */
	void onJsonResult(JSONObject json);
}
