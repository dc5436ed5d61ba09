/*
 * Handles the server reply to a profile save. It parses msg and status from the JSON. If parsing
 * fails, it picks a "save failed, server busy" or "save failed, poor network" message based on
 * connectivity. It always toasts the message. Status 1 stores the new user_name, marks the avatar
 * for reload and closes the screen, while status 0 restores the saved name in the input.
 */
package com.zaltano.princessmakeup.classes.user;

import android.widget.Toast;

import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

final class SaveResultRunnable implements Runnable {
	private final String json;
	final UserInfoSetActivity activity;
	SaveResultRunnable(final UserInfoSetActivity activity, final String json) {
		this.activity = activity;
		this.json = json;
	}
	@Override
	public final void run() {
		String status = "";
		String msg = "";
		try {
			final JSONObject jsonObject = new JSONObject(json);
			msg = jsonObject.getString("msg");
			status = jsonObject.getString("status");
		} catch (final JSONException e) {
			if (HttpUtil.isNetworkAvailable(activity.getApplicationContext())) {
				msg = "保存不成功，服务器繁忙-_-||";
			} else {
				msg = "保存不成功，网络好像不太好哦-_-||";
			}
			e.printStackTrace();
			// The empty status matches neither branch below, so a parse failure only shows the
			// toast.
			status = "";
		}
		ToastUtils.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		// Any status other than "1" or "0" also just shows the toast.
		if (status.equals("1")) {
			final UserPrefs prefs = UserPrefs.getInstance();
			prefs.putString("user_name", activity.nameInput.getText().toString());
			AvatarLoader.markReloadNeeded();
			activity.finish();
		} else if (status.equals("0")) {
			final String oldname = UserPrefs.getInstance().getString("user_name");
			activity.nameInput.setText(oldname);
		}
	}
}
