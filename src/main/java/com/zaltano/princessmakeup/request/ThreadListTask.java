/*
 * Loads one page of a group's threads into a shared ThreadListHolder. requestInBackground calls
 * the threadlist endpoint, copies the paging numbers, parses each list entry as a ThreadItem and
 * records the page's list in pageThreads; handleResult then tells the callback "0" for the
 * sentinel response and "1" otherwise.
 */
package com.zaltano.princessmakeup.request;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.ThreadItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专区（话题）页面的数据请求
 *
 */
public final class ThreadListTask extends RequestTask
{
    final ThreadListHolder holder;
    Activity activity;
    LoadCallback callback;
    int groupId;
    int page;

    public ThreadListTask(ThreadListHolder threadlistholder, int pageNumber, int groupNumber, LoadCallback loadcallback)
    {
        super();
        holder = threadlistholder;
        activity = AppContext.getInstance().getCurrentActivity();
        callback = loadcallback;
        page = pageNumber;
        groupId = groupNumber;
    }


    @Override
    protected final String requestInBackground()
    {
        Map map = new HashMap();
        map.put("page", (new StringBuilder()).append(page).toString());
        map.put("group_id", (new StringBuilder()).append(groupId).toString());
        String s = ForumApi.requestForum("threadlist", map);
        if (!s.equals("\u7F51\u901F\u4E0D\u7ED9\u529B!"))
        {
            try
            {
                JSONObject jsonobject = new JSONObject(s);
                // These values are stored as returned, without raising zero pages or page to 1.
                holder.count = jsonobject.getInt("count");
                holder.pageSize = jsonobject.getInt("page_size");
                holder.page = jsonobject.getInt("page");
                holder.pages = jsonobject.getInt("pages");
                // If list is missing this throws after the four paging fields were already
                // overwritten, leaving threads and pageThreads as the earlier load left them.
                JSONArray jsonarray = jsonobject.getJSONArray("list");
                // A fresh list for each load, so the list stored in pageThreads for an earlier
                // page is not changed here.
                holder.threads = new ArrayList();
                for (int i = 0; i < jsonarray.length(); i++)
                {
                    // A malformed entry is logged and skipped; the other entries are still added.
                    try
                    {
                        JSONObject itemJson = jsonarray.getJSONObject(i);
                        ThreadItem threaditem = new ThreadItem();
                        threaditem.parse(itemJson);
                        holder.threads.add(threaditem);
                    }
                    catch (JSONException jsonexception)
                    {
                        jsonexception.printStackTrace();
                    }
                }

                // Keyed by the requested page, boxed as Integer; loading the same page again
                // replaces its entry.
                holder.pageThreads.put(Integer.valueOf(page), holder.threads);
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
        if (s.equals("\u7F51\u901F\u4E0D\u7ED9\u529B!"))
        {
            callback.onResult("0", "");
        } else
        {
            // "1" is sent for any non-sentinel response, even when parsing threw.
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
