/*
 * Process-wide singleton holding the paging numbers and groups of the group list, with a static
 * stale flag that GroupListTask clears after a load. loadPage calls the callback's onStart and
 * then starts a GroupListTask for the requested page.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public final class GroupListPager {
    private static GroupListPager instance;
    /**
     * Starts true so the first check asks for a load; markStale sets it again.
     */
    static boolean needsRefresh = true;
    public int currentPage = 1;
    List groups = new ArrayList();
    public int pageSize = 40;
    public int totalCount = 0;
    public int totalPages = 1;

    private GroupListPager() {
    }

    public static GroupListPager getInstance() {
        if (instance == null) {
            instance = new GroupListPager();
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
        new GroupListTask(this, i, loadCallback).execute(new Integer[]{Integer.valueOf(100)});
    }

    public final List getGroups() {
        return this.groups;
    }
}
