/*
 * Keeps the user-center entries as ActivityModel objects in a static list shared by every caller.
 * loadUserCenter refills it from the stored "USER_CENTER_LIST" array, calls onStart, then starts a
 * UserCenterTask. That task stores the fresh reply under the same key and calls fillUserCenter
 * again.
 */
package com.zaltano.princessmakeup.task;

import com.zaltano.princessmakeup.alarm.ActivityModel;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserCenterHolder {
    /**
     * getCachedList returns this same list, and fillUserCenter clears and refills it in place, so
     * a held reference sees later updates.
     */
    private static List cachedList = new ArrayList();

    public static List getCachedList() {
        return cachedList;
    }

    // Shows the cached list first, then refreshes it from the server
    public static void loadUserCenter(LoadCallback loadCallback) {
        // Stored entries are loaded before onStart, so the list has content while the fetch runs.
        fillUserCenter(IndexPrefs.getInstance().getJsonArray("USER_CENTER_LIST"));
        loadCallback.onStart();
        new UserCenterTask(loadCallback).execute(new Integer[]{Integer.valueOf(100)});
    }

    public static void fillUserCenter(JSONArray jsonArray) {
        // A null array leaves the current list untouched instead of clearing it.
        if (jsonArray != null) {
            cachedList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ActivityModel activityModel = new ActivityModel();
                    activityModel.fillFromJson(jsonObject);
                    cachedList.add(activityModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
