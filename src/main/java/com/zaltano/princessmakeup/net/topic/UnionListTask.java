/*
 * Requests the "unionlist" topic with caller-supplied parameters. The reply's paging fields and
 * parsed PostModel items are written into a shared PageResult. handleResult calls onFinish for
 * every result, including the failure string, and then defers to RequestTask. The caller reads the
 * PageResult once onFinish arrives.
 */
package com.zaltano.princessmakeup.net.topic;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.PostModel;
import com.zaltano.princessmakeup.api.TopicApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UnionListTask extends RequestTask {
    final PageResult result;
    Activity activity;
    LoadCallback callback;
    Map params;

    public UnionListTask(PageResult pageResult, Map map, LoadCallback loadCallback) {
        this.result = pageResult;
        AppContext.getInstance();
        this.activity = AppContext.getCurrentActivity();
        this.callback = loadCallback;
        this.params = map;
    }

    @Override
    protected final String requestInBackground() {
        String response = TopicApi.requestTopic("unionlist", this.params);
        // On the failure string the PageResult keeps its previous values and items.
        if (response.equals("网速不给力!")) {
            return response;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The four getInt calls run in order, and the catch below returns at once. Example: if
            // "pages" is missing, count, pageSize and page are already updated, but pages and
            // items keep the previous fetch's values.
            this.result.count = jsonObject.getInt("count");
            this.result.pageSize = jsonObject.getInt("page_size");
            this.result.page = jsonObject.getInt("page");
            this.result.pages = jsonObject.getInt("pages");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            // A fresh list replaces the items rather than appending, so each fetch holds only the
            // page just returned. A reference taken earlier still shows the old entries.
            this.result.items = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject itemObject = jsonArray.getJSONObject(i);
                    PostModel postModel = new PostModel();
                    postModel.fillFromJson(itemObject);
                    this.result.items.add(postModel);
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
        if (!result.equals("网速不给力!")) {
        }
        // Called even for the failure string, so the callback alone does not tell success from
        // failure.
        this.callback.onFinish();
        super.handleResult(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
