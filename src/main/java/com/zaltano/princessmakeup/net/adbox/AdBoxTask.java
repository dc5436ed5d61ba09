/*
 * Fetches the ad box list from StoreApi and rebuilds the shared AdBoxManager list, one BannerModel
 * per array element. The constructor captures the manager, the callback and the current activity.
 * requestInBackground fetches and parses the reply, and handleResult marks the manager loaded and
 * calls onFinish unless the reply is the failure string. The fetched reply is not written back to
 * the stored "ADBOX" copy here.
 */
package com.zaltano.princessmakeup.net.adbox;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.BannerModel;
import com.zaltano.princessmakeup.api.StoreApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background request that replaces the manager's banner list with the server's banners.
 */
public final class AdBoxTask extends RequestTask {
    final AdBoxManager manager;
    Activity activity;
    LoadCallback callback;

    public AdBoxTask(AdBoxManager adBoxManager, LoadCallback loadCallback) {
        this.manager = adBoxManager;
        AppContext.getInstance();
        this.activity = AppContext.getCurrentActivity();
        this.callback = loadCallback;
    }

    @Override
    protected final String requestInBackground() {
        String response = StoreApi.fetchAdbox();
        // The failure string returns before any parsing, leaving the manager's list as it was.
        if (response.equals("网速不给力!")) {
            return response;
        }
        try {
            // If the whole reply isn't a JSON array, the exception is caught below before clear
            // runs, so the existing entries stay.
            JSONArray jsonArray = new JSONArray(response);
            this.manager.adBoxes.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    BannerModel bannerModel = new BannerModel();
                    bannerModel.fillFromJson(jsonObject);
                    // Adds to the list, which was emptied of any entries loaded from the stored
                    // copy once the response parsed.
                    this.manager.adBoxes.add(bannerModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected final void handleResult(String result) {
        // Any other result counts as loaded, even one that failed to parse. A failure-string
        // result leaves loaded false, so the next loadAds fetches again, and the callback gets no
        // onFinish from this task.
        if (!result.equals("网速不给力!")) {
            AdBoxManager.loaded = true;
            this.callback.onFinish();
        }
        super.handleResult(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
