/*
 * Loads one page of replies for a thread and stores the result in a shared PageCache. The
 * constructor captures the cache, current activity, callback and request parameters;
 * requestInBackground locks the cache, calls the replielist endpoint, and writes the paging
 * numbers, parsed Post items and a per-page cache entry. handleResult unlocks the cache and
 * reports success or failure to the callback, so the locked flag covers the whole request.
 */
package com.zaltano.princessmakeup.request;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.Post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回帖列表请求
 *
 */
public final class ReplyListTask extends RequestTask {

    int userId = 0;
    Activity activity;
    LoadCallback callback;
    int page;
    int tid;
    /**
     * Shared with the caller; this task writes its paging fields, items and cache directly.
     */
    final PageCache owner;

    public ReplyListTask(PageCache pagecache, int masterUserId, int pageNumber, int threadId,
            LoadCallback loadcallback)
    {
        super();
        owner = pagecache;
        activity = AppContext.getInstance().getCurrentActivity();
        callback = loadcallback;
        userId = masterUserId;
        page = pageNumber;
        tid = threadId;
    }


    @Override
    protected final String requestInBackground()
    {
        // Set before the request starts and cleared only in handleResult, so the flag stays true
        // across the network call and the parsing.
        owner.locked = true;
        Map map = new HashMap();
        map.put("master_user_id", (new StringBuilder()).append(userId).toString());
        map.put("tid", (new StringBuilder()).append(tid).toString());
        map.put("page", (new StringBuilder()).append(page).toString());
        String s = ForumApi.requestForum("replielist", map);
        // The response is compared to a fixed sentinel string; only other responses are parsed,
        // and the sentinel is returned unchanged so handleResult can detect it.
        if (!s.equals("\u7F51\u901F\u4E0D\u7ED9\u529B!"))
        {
            try
            {
                JSONObject jsonobject = new JSONObject(s);
                owner.totalCount = jsonobject.getInt("count");
                owner.pageSize = jsonobject.getInt("page_size");
                owner.currentPage = jsonobject.getInt("page");
                owner.pageCount = jsonobject.getInt("pages");
                // The page count and current page are raised to at least 1, so a response with
                // pages 0 and page 0 ends up as page 1 of 1.
                if (owner.pageCount <= 0)
                {
                	owner.pageCount = 1;
                }
                if (owner.currentPage <= 0)
                {
                	owner.currentPage = 1;
                }

                // The item list is replaced, not cleared, so a list reference taken from owner
                // earlier still holds the previous page.
                owner.items = new ArrayList();
                JSONArray jsonarray = jsonobject.getJSONArray("list");
                if (jsonarray != null)
                {
                    for (int i = 0; i < jsonarray.length(); i++)
                    {
                        // A malformed entry is logged and skipped; the rest of the page is still
                        // added.
                        try
                        {
                            JSONObject itemJson = jsonarray.getJSONObject(i);
                            Post threaditem = new Post();
                            threaditem.fill(itemJson);
                            owner.items.add(threaditem);
                        }
                        catch (JSONException jsonexception)
                        {
                            jsonexception.printStackTrace();
                        }
                    }
                }

                // Keyed by the requested page, not the page number the server returned. If an
                // outer lookup such as count or list throws, this put is skipped and owner can
                // keep some fields from this response and others from before.
                owner.cache.put(page, owner.items);

            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }

        }
        return s;
    }


    @Override
    protected final void handleResult(String s)
    {
        owner.locked = false;
        // Cleared before the callback runs, so code reacting to the callback sees the cache
        // unlocked.
        if (s.equals("\u7F51\u901F\u4E0D\u7ED9\u529B!"))
        {
            callback.onResult("0", "");
        } else
        {
            // Any response other than the sentinel reports "1", including one that failed to
            // parse.
            callback.onResult("1", "");
        }
        super.handleResult(s);
    }


    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
