/*
 * Fetches "usercenter", saves the raw reply under "USER_CENTER_LIST", and rebuilds
 * UserCenterHolder's list from it. onFinish is called for every result, whether or not it is the
 * failure string.
 */
package com.zaltano.princessmakeup.task;

import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import org.json.JSONArray;
import org.json.JSONException;

public final class UserCenterTask extends RequestTask {
    LoadCallback callback;

    public UserCenterTask(LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    protected final String requestInBackground() {
        return UserApi.requestUser("usercenter", null);
    }

    @Override
    protected final void handleResult(String result) {
        if (result.equals("网速不给力!")) {
            this.callback.onFinish();
        } else {
            try {
                // The reply is saved before it is parsed, so even a reply that isn't a JSON array
                // is what the next loadUserCenter reads from this key.
                IndexPrefs.getInstance().putObject("USER_CENTER_LIST", result);
                // A parse failure here leaves the holder's list as it was.
                UserCenterHolder.fillUserCenter(new JSONArray(result));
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
