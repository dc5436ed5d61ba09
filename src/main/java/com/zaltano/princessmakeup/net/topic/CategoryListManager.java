/*
 * Holds the category list for one topic id. The list is filled first from the stored
 * "TOPIC_CATLIST_" + id array, and then a CategoryListTask fetches fresh data. That task saves
 * non-empty replies under the same key and calls fillCategories back on this manager, so each good
 * fetch seeds the next load.
 */
package com.zaltano.princessmakeup.net.topic;

import com.zaltano.princessmakeup.alarm.UnionModel;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class CategoryListManager {
    private List categories = new ArrayList();

    public final List getCategories() {
        return this.categories;
    }

    public final void loadCategories(String id, RequestCallback callback) {
        try {
            // Stored data is used only while the list is empty. A fetch is started afterwards
            // whatever was loaded.
            if (this.categories.size() <= 0) {
                fillCategories(IndexPrefs.getInstance().getJsonArray("TOPIC_CATLIST_" + id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onStart();
        new CategoryListTask(this, id, callback).execute(new Integer[]{Integer.valueOf(100)});
    }

    /**
     * Clears first, then adds one UnionModel per element. With a null array the list ends up
     * empty. A bad element stops the loop, keeping the entries added before it.
     */
    public final void fillCategories(JSONArray jsonArray) {
        try {
            this.categories.clear();
            int i = 0;
            while (i < jsonArray.length()) {
                UnionModel unionModel = new UnionModel();
                unionModel.fillFromJson(jsonArray.getJSONObject(i));
                this.categories.add(unionModel);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
