package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.callback.LoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages of replies keyed by page number; items holds the page currently shown.
 */
public final class PageCache {
    public Map cache = new HashMap();
    public int currentPage = 1;
    public List items = new ArrayList();
    boolean locked = false;
    public int pageCount = 1;
    public int pageSize = 40;
    public int totalCount = 0;

    public final void fetchPage(int masterUserId, int page, int threadId, boolean forceReload, LoadCallback loadCallback) {
        // onStart is called even when locked, and in that case nothing follows it: no load and no
        // onResult.
        loadCallback.onStart();
        if (!this.locked) {
            // Serve a cached page unless a reload is forced
            if (!this.cache.containsKey(Integer.valueOf(page)) || forceReload) {
                new ReplyListTask(this, masterUserId, page, threadId, loadCallback).execute(new Integer[]{Integer.valueOf(100)});
            } else {
                // A cached page is shown without a request and reported at once as a loaded page.
                this.items = (List) this.cache.get(Integer.valueOf(page));
                this.currentPage = page;
                loadCallback.onResult("1", "");
            }
        }
    }
}
