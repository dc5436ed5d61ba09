/*
 * Sends a skin code to "updateuserskin" and reports the reply's status and msg to the callback. A
 * failure-string reply still calls onResult, with status "0" and an empty message. A parsed reply
 * marks AvatarLoader's user info for reload.
 */
package com.zaltano.princessmakeup.task;

import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.net.RequestTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkinUpdateTask extends RequestTask {
    int skinCode;
    LoadCallback callback;

    public SkinUpdateTask(int skinCode, LoadCallback loadCallback) {
        this.skinCode = skinCode;
        this.callback = loadCallback;
    }

    @Override
    protected final String requestInBackground() {
        Map params = new HashMap();
        // Example: skinCode 3 is sent as the string "3".
        params.put("skincode", new StringBuilder(String.valueOf(this.skinCode)).toString());
        return UserApi.requestUser("updateuserskin", params);
    }

    @Override
    protected final void handleResult(String result) {
        if (result.equals("网速不给力!")) {
            AppDialogs.hideView(2131558840);
            // Callers see status "0" with an empty message for a failed request.
            this.callback.onResult("0", "");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                this.callback.onResult(jsonObject.getString("status"), jsonObject.getString("msg"));
                // Runs after onResult, and only when both status and msg were read.
                AvatarLoader.markReloadNeeded();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.handleResult(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        AvatarLoader.refreshUserInfo(new RequestCallback());
    }
}
