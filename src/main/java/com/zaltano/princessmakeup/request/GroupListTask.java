/*
 * Runs the grouplist forum request for one page. Any reply other than the network-failure text
 * clears GroupListPager's stale flag and calls the listener's onFinish, even when parsing failed.
 * In that case the pager keeps its previous groups.
 */
package com.zaltano.princessmakeup.request;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;
import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.GroupModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of the group list: the paging numbers are set on the background thread and the
 * groups are swapped into the shared pager in handleResult.
 */
public final class GroupListTask extends RequestTask {
    Activity activity;
    LoadCallback listener;
    int page;
    final GroupListPager pager;
    /**
     * Set only when the reply parsed up to the end of the loop. It stays null after a network or
     * JSON failure, which tells handleResult to keep the current groups.
     */
    private List<GroupModel> loadedGroups;

    public GroupListTask(GroupListPager groupListPager, int i, LoadCallback loadCallback) {
        this.pager = groupListPager;
        AppContext.getInstance();
        this.activity = AppContext.getCurrentActivity();
        this.listener = loadCallback;
        this.page = i;
    }

    @Override
    protected final String requestInBackground() {
        Map hashMap = new HashMap();
        hashMap.put("page", new StringBuilder(String.valueOf(this.page)).toString());
        String requestForum = ForumApi.requestForum("grouplist", hashMap);
        if (!requestForum.equals("网速不给力!")) {
            try {
                JSONObject jSONObject = new JSONObject(requestForum);
                JsonFields jsonFields = new JsonFields(jSONObject);
                // These change here, off the main thread, before the groups are swapped, so for a
                // moment they describe the new page while the old groups are still in the pager.
                this.pager.totalCount = jSONObject.getInt("count");
                this.pager.pageSize = jSONObject.getInt("page_size");
                this.pager.currentPage = jSONObject.getInt("page");
                this.pager.totalPages = jSONObject.getInt("pages");
                JSONArray jsonArray = jsonFields.getArray("list");
                List<GroupModel> loaded = new ArrayList<GroupModel>();
                int i = 0;
                while (i < jsonArray.length()) {
                    try {
                        JSONObject entry = jsonArray.getJSONObject(i);
                        GroupModel groupModel = new GroupModel();
                        groupModel.fillFromJson(entry);
                        loaded.add(groupModel);
                    } catch (JSONException e) {
                        // A malformed entry is skipped and the rest of the page is still loaded.
                        e.printStackTrace();
                    }
                    i++;
                }
                // Published only after the loop, so a failure earlier leaves it null.
                this.loadedGroups = loaded;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return requestForum;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final void handleResult(String str) {
        // The spinner shown by the callback's onStart is hidden on every outcome.
        DataRefresher.getInstance().hideLoading();
        if (this.loadedGroups != null) {
            // clear and addAll keep the same list object, so any holder of getGroups sees the new
            // contents.
            this.pager.groups.clear();
            this.pager.groups.addAll(this.loadedGroups);
            // Reset so the task does not keep the loaded list after the swap.
            this.loadedGroups = null;
        }
        if (!str.equals("网速不给力!")) {
            // Set even when parsing failed, because only the failure text counts as a failed load
            // here.
            GroupListPager.needsRefresh = false;
            this.listener.onFinish();
        }
        super.handleResult(str);
    }
}
