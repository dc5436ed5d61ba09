/*
 * Requests the "catlist" topic field for one category id. When the reply is a non-empty JSON
 * array, the raw reply is stored under "TOPIC_CATLIST_" + id and the parsed array is kept.
 * handleResult hands that array to the manager's fillCategories and then always calls onFinish.
 * The manager's list is therefore replaced only by a non-empty fetched list.
 */
package com.zaltano.princessmakeup.net.topic;

import com.zaltano.princessmakeup.api.TopicApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import org.json.JSONArray;
import org.json.JSONException;

final class CategoryListTask extends RequestTask {
    final CategoryListManager manager;
    private String categoryId;
    private LoadCallback callback;

    /** Categories fetched in the background, filled into the manager on the UI thread */
    private JSONArray fetchedCategories;

    public CategoryListTask(CategoryListManager categoryListManager, String categoryId, LoadCallback callback) {
        this.manager = categoryListManager;
        this.categoryId = categoryId;
        this.callback = callback;
    }

    @Override
    protected final String requestInBackground() {
        String response = TopicApi.requestTopicField("catlist", "id", this.categoryId);
        try {
            JSONArray jsonArray = new JSONArray(response);
            // An empty array is neither stored nor kept, so an empty reply leaves the previous
            // categories and stored copy in place.
            if (jsonArray.length() > 0) {
                this.fetchedCategories = jsonArray;
                IndexPrefs.getInstance().putObject("TOPIC_CATLIST_" + this.categoryId, response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected final void handleResult(String result) {
        super.handleResult(result);
        if (!result.equals("网速不给力!")) {
        }
        // Null means nothing usable came back, so the manager keeps whatever it loaded from
        // storage.
        if (this.fetchedCategories != null) {
            this.manager.fillCategories(this.fetchedCategories);
        }
        // Runs for every result, success or failure.
        this.callback.onFinish();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
