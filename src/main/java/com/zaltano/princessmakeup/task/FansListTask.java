/*
 * Fetches the "fansnoticelist" user list and rebuilds FansList's entries as UserProfile objects,
 * one per array element. requestInBackground fetches and parses the reply into a new list.
 * handleResult calls onFinish only when the result is not the failure string, then defers to
 * RequestTask.
 */
package com.zaltano.princessmakeup.task;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.UserProfile;
import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FansListTask extends RequestTask {
    Activity activity;
    final FansList fansList;
    LoadCallback callback;

    public FansListTask(FansList fansList, LoadCallback loadCallback) {
        this.fansList = fansList;
        AppContext.getInstance();
        this.activity = AppContext.getCurrentActivity();
        this.callback = loadCallback;
    }

    @Override
    protected final String requestInBackground() {
        String response = UserApi.requestUser("fansnoticelist", null);
        // The failure string returns before parsing, leaving the current fans list in place.
        if (response.equals("网速不给力!")) {
            return response;
        }
        try {
            // A reply that isn't a JSON array throws here, before the new list is created, so the
            // previous entries stay.
            JSONArray jsonArray = new JSONArray(response);
            // The new list is swapped in, so a reference taken before this fetch still shows the
            // old entries.
            this.fansList.fans = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    UserProfile userProfile = new UserProfile();
                    userProfile.parse(jsonObject);
                    this.fansList.fans.add(userProfile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            return response;
        }
    }

    @Override
    protected final void handleResult(String result) {
        // A reply that failed to parse still reaches onFinish, with the fans list unchanged.
        if (!result.equals("网速不给力!")) {
            this.callback.onFinish();
        }
        super.handleResult(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
