/*
 * Fetches one page of myindexthreadlist and writes the threads and paging numbers into
 * MyThreadListState on the background thread. onPreExecute marks the state as loading and shows
 * the group list progress view. handleResult hides that view and clears loading. Unless the reply
 * is the network-failure text, it also clears the stale flag and calls onFinish.
 */
package com.zaltano.princessmakeup.request;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.ThreadItem;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyThreadListTask extends RequestTask {
    Activity activity;
    LoadCallback listener;
    int page;
    final MyThreadListState state;

    public MyThreadListTask(MyThreadListState myThreadListState, int page, LoadCallback loadCallback) {
        this.state = myThreadListState;
        AppContext.getInstance();
        this.activity = AppContext.getCurrentActivity();
        this.listener = loadCallback;
        this.page = page;
    }

    @Override
    protected final String requestInBackground() {
        HashMap hashMap = new HashMap();
        hashMap.put("page", new StringBuilder(String.valueOf(this.page)).toString());
        String requestForum = ForumApi.requestForum("myindexthreadlist", hashMap);
        try {
            // The failure text is not JSON, so it fails here and leaves the state as it was.
            JSONObject jSONObject = new JSONObject(requestForum);
            if (jSONObject != null) {
                try {
                    // The shared list is cleared in place on the background thread before the list
                    // array is read, so a reply without list leaves it empty.
                    this.state.threads.clear();
                    JSONArray jSONArray = jSONObject.getJSONArray("list");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        try {
                            JSONObject entry = jSONArray.getJSONObject(i);
                            ThreadItem threadItem = new ThreadItem();
                            threadItem.parse(entry);
                            this.state.threads.add(threadItem);
                        } catch (JSONException e) {
                            // A malformed entry is skipped and the loop goes on with the next one.
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The paging numbers are still read when the list was missing, because that failure is
            // caught above.
            this.state.totalCount = jSONObject.getInt("count");
            this.state.pageSize = jSONObject.getInt("page_size");
            this.state.currentPage = jSONObject.getInt("page");
            this.state.totalPages = jSONObject.getInt("pages");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestForum;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.state.loading = true;
        AppDialogs.showView(R.id.group_list_progress);
    }

    @Override
    protected final void handleResult(String str) {
        // The spinner shown by the callback's onStart is hidden on every outcome.
        DataRefresher.getInstance().hideLoading();
        AppDialogs.hideView(R.id.group_list_progress);
        // Cleared on every outcome so that loadPage accepts the next request.
        this.state.loading = false;
        if (!str.equals("网速不给力!")) {
            MyThreadListState.needsRefresh = false;
            this.listener.onFinish();
        }
        super.handleResult(str);
    }
}
