/*
 * Fetches the current user's info through UserApi and, on the UI thread, checks that a stored
 * session still maps to a user, logging out locally when it does not. The callback's onFinish
 * fires on both the failure text and a normal response, before the base class's handleResult runs.
 */
package com.zaltano.princessmakeup.task;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.alarm.UserBaseModel;
import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoTask extends RequestTask {
    Activity activity = AppContext.getInstance().getCurrentActivity();

    LoadCallback callback;

    public UserInfoTask(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected final String requestInBackground() {
        Map params = new HashMap();
        // Device details are only reported when they differ from the last logged ones
        if (UserPrefs.getInstance().isDeviceChanged()) {
            Cosmeapp.getInstance();
            // These three keys are added only on the changed path, so an unchanged device sends an
            // empty parameter map.
            params.put("device", DisplayUtils.getDeviceId());
            params.put("version", Cosmeapp.getInstance().getVersion());
            params.put("channel", Cosmeapp.getInstance().getChannel());
        }
        String response = UserApi.requestUser("userinfo", params);
        return response;
    }

    @Override
    protected final void handleResult(String result) {
        // The API layer returns this text when the network request failed
        if (result.equals("网速不给力!")) {
            // Unlike ThreadPageTask, the failure path still signals the callback.
            this.callback.onFinish();
        } else {
            try {
                // Parse errors are only printed, but the callback below still fires, so callers
                // always get onFinish on this branch.
                JSONObject jsonObject = new JSONObject(result);
                UserBaseModel userBaseModel = new UserBaseModel();
                userBaseModel.fillFromJson(jsonObject);
                // Reached only when the result parsed as a JSON object and filling the model did
                // not throw.
                AvatarLoader.reloadNeeded.set(false);
                // A stored session with an empty user_id in the response triggers logoutAll, which
                // signs out the share platforms and clears UserDB.
                if (UserPrefs.getInstance().hasSessionId() && userBaseModel.getValue("user_id").equals("")) {
                    UserPrefs.getInstance().logoutAll();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.callback.onFinish();
        }
        super.handleResult(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
