/*
 * Shows the server's reply to a profile save as a toast and closes the info setup screen when the
 * reply's status is 1.
 */
package com.zaltano.princessmakeup.classes.login;

import android.widget.Toast;

import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class SaveResultRunnable implements Runnable {
	final LoginInfoSetActivity activity;
	private final String json;

	SaveResultRunnable(LoginInfoSetActivity a, String s) {
		activity = a;
		json = s;
	}

	public final void run() {
		String msg;
		String status;
		try {
			JSONObject jsonObject = new JSONObject(json);
			msg = jsonObject.getString("msg");
			status = jsonObject.getString("status");
		} catch (JSONException e) {
			msg = "保存不成功，网路好像有问题哦";
			status = "";
			e.printStackTrace();
		}
		ToastUtils.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		if (status.trim().equals("1")) {
			// Only a status of "1" after trimming flags the avatar for reload and finishes the
			// activity.
			AvatarLoader.markReloadNeeded();
			activity.finish();
		}
	}
}
