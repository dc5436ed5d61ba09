/*
 * Keeps one shared list of banner models for the ad box. The list is seeded from the stored
 * "ADBOX" JSON array when it is empty, and progress is reported through a LoadCallback. loadAds
 * always calls onStart. It calls onFinish itself only when a server fetch has already succeeded
 * and the list is non-empty; otherwise it starts an AdBoxTask, which refills the same list and
 * sets the loaded flag. getAdBoxes returns the live field, so callers see later refills.
 */
package com.zaltano.princessmakeup.net.adbox;

import com.zaltano.princessmakeup.alarm.BannerModel;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdBoxManager {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static AdBoxManager instance;
    // Set once the ad list has been fetched from the server
    static boolean loaded = false;
    /**
     * Raw list of BannerModel entries, written by loadAds here and cleared and refilled by
     * AdBoxTask.
     */
    List adBoxes = new ArrayList();

    private AdBoxManager() {
    }

    public static AdBoxManager getInstance() {
        if (instance == null) {
            instance = new AdBoxManager();
        }
        return instance;
    }

    public final void loadAds(LoadCallback callback) {
        callback.onStart();
        // The stored copy is read only while the list is empty, so entries from an earlier load or
        // fetch are not replaced by stored ones.
        if (this.adBoxes.size() <= 0) {
            JSONArray jsonArray = IndexPrefs.getInstance().getJsonArray("ADBOX");
            if (jsonArray != null) {
                try {
                    this.adBoxes.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A malformed element is logged and skipped, and the remaining elements
                        // are still added.
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            BannerModel bannerModel = new BannerModel();
                            bannerModel.fillFromJson(jsonObject);
                            this.adBoxes.add(bannerModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: the first call after start has loaded false, so a task runs even if the stored
        // copy filled the list. After a successful fetch, later calls finish at once while the
        // list has entries.
        if (loaded && this.adBoxes.size() > 0) {
            callback.onFinish();
        } else {
            new AdBoxTask(this, callback).execute(new Integer[]{Integer.valueOf(100)});
        }
    }

    public final List getAdBoxes() {
        return this.adBoxes;
    }
}
