/*
 * Requests one page of the list named by ThreadListPage.listName, sending the page number as the
 * "page" parameter. The reply's paging counters and parsed ThreadItem entries are written back
 * into that page object. handleResult calls onFinish only when the result is not the failure
 * string, then defers to RequestTask.
 */
package com.zaltano.princessmakeup.task;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.ThreadItem;
import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThreadListTask extends RequestTask {
    final ThreadListPage owner;
    Activity activity;
    LoadCallback callback;
    int pageIndex;
    int lastPage;

    /**
     * The public four-argument constructor delegates here, and its byte argument takes no part.
     */
    private ThreadListTask(ThreadListPage threadListPage, int pageIndex, LoadCallback loadCallback) {
        this.owner = threadListPage;
        AppContext.getInstance();
        this.activity = AppContext.getCurrentActivity();
        this.callback = loadCallback;
        this.pageIndex = pageIndex;
        this.lastPage = -1;
    }

    public ThreadListTask(ThreadListPage threadListPage, int pageIndex, LoadCallback loadCallback, byte b) {
        this(threadListPage, pageIndex, loadCallback);
    }

    @Override
    protected final String requestInBackground() {
        Map params = new HashMap();
        // Example: pageIndex 2 sends {"page": "2"}.
        params.put("page", new StringBuilder(String.valueOf(this.pageIndex)).toString());
        // listName is read when the request runs, so it must be set on the page object before
        // execution.
        String response = UserApi.requestUser(this.owner.listName, params);
        if (response.equals("网速不给力!")) {
            return response;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The getInt calls run in order and the catch returns at once. Example: if "pages" is
            // missing, count, pageSize and page are updated but threads keep the previous fetch's
            // list.
            this.owner.count = jsonObject.getInt("count");
            this.owner.pageSize = jsonObject.getInt("page_size");
            this.owner.page = jsonObject.getInt("page");
            this.owner.pages = jsonObject.getInt("pages");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            // The list is replaced, not appended to, so a caller showing several pages has to keep
            // earlier lists itself.
            this.owner.threads = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject itemObject = jsonArray.getJSONObject(i);
                    ThreadItem threadItem = new ThreadItem();
                    threadItem.parse(itemObject);
                    this.owner.threads.add(threadItem);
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
        // The failure string gets no onFinish from this task.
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
