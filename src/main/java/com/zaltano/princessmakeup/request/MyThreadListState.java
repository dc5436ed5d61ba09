/*
 * Singleton for the user's own thread list. loadPage calls onStart and posts a DelayedThreadLoader
 * to the app handler 100 ms later, but does nothing while loading is true. MyThreadListTask sets
 * loading in onPreExecute and clears it in handleResult.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

public final class MyThreadListState {
    private static MyThreadListState instance;
    /**
     * Starts false, unlike the group lists, so a check asks for a reload only after markStale.
     */
    public static boolean needsRefresh = false;
    public int currentPage = 1;
    boolean loading = false;
    List threads = new ArrayList();
    public int pageSize = 40;
    public int totalCount = 0;
    public int totalPages = 1;

    private MyThreadListState() {
    }

    public static MyThreadListState getInstance() {
        if (instance == null) {
            instance = new MyThreadListState();
        }
        return instance;
    }

    public final void loadPage(int i, LoadCallback loadCallback) {
        if (!this.loading) {
            loadCallback.onStart();
            AppContext.getHandler().postDelayed(new DelayedThreadLoader(this, i, loadCallback), 100L);
        }
    }

    public static void markStale() {
        needsRefresh = true;
    }

    public static boolean needsRefresh() {
        return needsRefresh;
    }

    public final List getThreads() {
        return this.threads;
    }
}
