/*
 * Requests one page of the darenlist forum action in the background and parses the reply straight
 * into a shared DarenListState. The paging numbers and a new item list are written on the
 * background thread. handleResult only tells the listener, and only when the reply is not the
 * network-failure text. A reply that is not valid JSON, or that lacks a paging field, can leave
 * the state partly updated, and entries that fail to parse are skipped.
 */
package com.zaltano.princessmakeup.request;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DarenListTask extends RequestTask {
    Activity activity;
    LoadCallback listener;
    int page;
    final DarenListState state;

    public DarenListTask(DarenListState darenListState, int i, LoadCallback loadCallback) {
        this.state = darenListState;
        AppContext.getInstance();
        this.activity = AppContext.getCurrentActivity();
        this.listener = loadCallback;
        this.page = i;
    }

    @Override
    protected final String requestInBackground() {
        Map hashMap = new HashMap();
        hashMap.put("page", new StringBuilder(String.valueOf(this.page)).toString());
        String requestForum = ForumApi.requestForum("darenlist", hashMap);
        // The network-failure text is not parsed, so the state keeps its earlier contents.
        if (!requestForum.equals("网速不给力!")) {
            try {
                JSONObject jSONObject = new JSONObject(requestForum);
                this.state.totalCount = jSONObject.getInt("count");
                this.state.pageSize = jSONObject.getInt("page_size");
                this.state.currentPage = jSONObject.getInt("page");
                this.state.totalPages = jSONObject.getInt("pages");
                JSONArray jSONArray = jSONObject.getJSONArray("list");
                // A new list replaces the old one instead of clearing it, so a list taken earlier
                // through getItems keeps the previous page. It is replaced only after all four
                // paging fields were read.
                this.state.items = new ArrayList();
                int i = 0;
                while (i < jSONArray.length()) {
                    try {
                        JSONObject entry = jSONArray.getJSONObject(i);
                        UserProfile userProfile = new UserProfile();
                        userProfile.parse(entry);
                        this.state.items.add(userProfile);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The raw reply is returned unchanged, including the failure text, and handleResult checks
        // it again.
        return requestForum;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void handleResult(String str) {
        // onFinish fires even when the reply failed to parse, as long as it is not the failure
        // text. On the failure text the listener is not called at all.
        if (!str.equals("网速不给力!")) {
            this.listener.onFinish();
        }
        super.handleResult(str);
    }
}
