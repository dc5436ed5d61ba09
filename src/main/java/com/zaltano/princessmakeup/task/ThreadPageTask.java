package com.zaltano.princessmakeup.task;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.zaltano.princessmakeup.api.UserApi;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.callback.LoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of threads: the paging numbers are written into the shared state in the
 * background, and the items are swapped in on the UI thread in handleResult.
 */
public final class ThreadPageTask extends RequestTask {
    final ThreadPageState state;
    Activity activity = AppContext.getInstance().getCurrentActivity();

    LoadCallback callback;

    int page;

    ArrayList<ReviewModel> loadedItems;

    public ThreadPageTask(ThreadPageState state, int page, LoadCallback callback) {
        this.state = state;
        this.callback = callback;
        this.page = page;
    }

    @Override
    protected final String requestInBackground() {
        Map params = new HashMap();
        // The page number is sent as a decimal string.
        params.put("page", new StringBuilder(String.valueOf(this.page)).toString());
        String response = UserApi.requestUser("userxindethread", params);
        // The API layer returns this text when the network request failed
        if (!response.equals("网速不给力!")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Fields are copied in order, so a missing key throws partway and leaves earlier
                // fields updated and the item list untouched.
                this.state.count = jsonObject.getInt("count");
                this.state.pageSize = jsonObject.getInt("page_size");
                this.state.page = jsonObject.getInt("page");
                this.state.pages = jsonObject.getInt("pages");
                JSONArray jsonArr = jsonObject.getJSONArray("list");
                // Items are replaced rather than appended, so the state only ever holds the latest
                // page.
                ArrayList<ReviewModel> loaded = new ArrayList<ReviewModel>();
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject obj = jsonArr.getJSONObject(i);
                    ReviewModel user = new ReviewModel();
                    user.fillFromJson(obj);
                    loaded.add(user);
                }
                this.loadedItems = loaded;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return response;
    }

    @Override
    protected final void handleResult(String result) {
        if (this.loadedItems != null) {
            this.state.items.clear();
            this.state.items.addAll(this.loadedItems);
            this.loadedItems = null;
        }
        // onFinish is skipped on the failure text, so callers waiting on it get no signal when
        // the network fails.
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
