/*
 * Process-wide singleton for the user's own group list. It holds the paging numbers and groups,
 * starts MyGroupListTask through loadPage, and parses the reply in parseResponse. The static
 * needsRefresh flag starts true and is set again by markStale. The task clears it after any reply
 * that is not the network-failure text.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.alarm.GroupModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyGroupListState {
    private static MyGroupListState instance;
    public static boolean needsRefresh = true;
    public int currentPage = 1;
    private List groups = new ArrayList();
    public int pageSize = 40;
    public int totalCount = 0;
    public int totalPages = 1;

    private MyGroupListState() {
    }

    public static MyGroupListState getInstance() {
        if (instance == null) {
            instance = new MyGroupListState();
        }
        return instance;
    }

    public static void markStale() {
        needsRefresh = true;
    }

    public static boolean needsRefresh() {
        return needsRefresh;
    }

    public final void loadPage(int i, LoadCallback loadCallback) {
        loadCallback.onStart();
        new MyGroupListTask(this, i, loadCallback).execute(new Integer[]{Integer.valueOf(100)});
    }

    /**
     * The paging numbers are set one by one, so a missing field stops the parse with the earlier
     * numbers already changed and the groups untouched. The groups are cleared only after all four
     * numbers and the list array were read.
     */
    public final void parseResponse(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            JsonFields jsonFields = new JsonFields(jSONObject);
            this.totalCount = jSONObject.getInt("count");
            this.pageSize = jSONObject.getInt("page_size");
            this.currentPage = jSONObject.getInt("page");
            this.totalPages = jSONObject.getInt("pages");
            JSONArray jsonArray = jsonFields.getArray("list");
            // Cleared in place, so the list returned by getGroups stays the same object.
            this.groups.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject entry = jsonArray.getJSONObject(i);
                    GroupModel groupModel = new GroupModel();
                    groupModel.fillFromJson(entry);
                    this.groups.add(groupModel);
                } catch (JSONException e) {
                    // A malformed entry is skipped, so groups can hold fewer entries than the
                    // reply's list array.
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final List getGroups() {
        return this.groups;
    }
}
