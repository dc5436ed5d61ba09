/*
 * Sends a new avatar URL to the "updateuseravatar" user endpoint and reports the reply's status
 * and msg to the callback. onPreExecute first asks AvatarLoader for a user-info refresh with a new
 * RequestCallback. A normal reply clears the image cache for the avatar URL stored in UserPrefs
 * before parsing. The failure string instead hides a fixed view through AppDialogs.
 */
package com.zaltano.princessmakeup.task;

import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AvatarUpdateTask extends RequestTask {
    String avatarUrl;
    LoadCallback callback;

    public AvatarUpdateTask(String avatarUrl, LoadCallback loadCallback) {
        this.avatarUrl = avatarUrl;
        this.callback = loadCallback;
    }

    @Override
    protected final String requestInBackground() {
        Map params = new HashMap();
        params.put("avatar", this.avatarUrl);
        return UserApi.getUser("updateuseravatar", params);
    }

    @Override
    protected final void handleResult(String result) {
        // On the failure string onResult is not called, so the caller receives no result.
        if (result.equals("网速不给力!")) {
            AppDialogs.hideView(2131558840);
        } else {
            // Clears the entry for whatever avatar URL UserPrefs holds at this point, not for
            // avatarUrl.
            ImageLoader.clearCache(UserPrefs.getInstance().getString("avatar"));
            ImageLoader.clearCache(UserPrefs.getInstance().getString("avatar"));
            try {
                // If the reply isn't JSON or lacks status or msg, the exception is logged and
                // onResult is not called.
                JSONObject jsonObject = new JSONObject(result);
                this.callback.onResult(jsonObject.getString("status"), jsonObject.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.handleResult(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The refresh starts only while AvatarLoader's reloadNeeded flag is set; otherwise its
        // callback finishes at once.
        AvatarLoader.refreshUserInfo(new RequestCallback());
    }
}
