/*
 * Fetches "usernoticecount" and stores its "replie", "at" and "count" values as strings in
 * NoticeChecker's static fields. Error toasts are switched off in the constructor. handleResult
 * refreshes through ActivityNavigator and then notifies the optional listener for every result,
 * including the failure string. It does not call super.handleResult.
 */
package com.zaltano.princessmakeup.task;

import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.helpers.ActivityNavigator;
import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeCountTask extends RequestTask {
    LoadCallback listener;

    public NoticeCountTask(LoadCallback loadCallback) {
        this.listener = loadCallback;
        this.showErrorToast = false;
    }

    @Override
    protected final String requestInBackground() {
        String response = UserApi.requestUser("usernoticecount", null);
        if (response.equals("网速不给力!")) {
            // On the failure string all three counts keep their previous values.
            return response;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            JsonFields jsonFields = new JsonFields(jsonObject);
            NoticeChecker.replyCount = jsonFields.get("replie").toString();
            NoticeChecker.atCount = jsonFields.get("at").toString();
            NoticeChecker.totalCount = jsonFields.get("count").toString();
            return response;
        } catch (JSONException e) {
            // A reply that doesn't parse as a JSON object also leaves every count unchanged.
            e.printStackTrace();
            return response;
        }
    }

    @Override
    protected final void handleResult(String result) {
        // Exceptions from the refresh or the listener are caught and logged; if refresh throws,
        // the listener is not called.
        try {
            ActivityNavigator.refresh();
            // The listener is null when the check comes from NoticePollTask.
            if (this.listener != null) {
                this.listener.onFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
