/*
 * Runs a thread keyword search and fills the static ThreadSearcher state with the results.
 * onPreExecute marks a search as running, requestInBackground sends the keyword as q through
 * ForumApi.getForum, and handleResult clears the previous results, resets the running flag, parses
 * the data array into ThreadItem objects and calls back.
 */
package com.zaltano.princessmakeup.request;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.ThreadItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThreadSearchTask extends RequestTask
{

    Activity activity;
    LoadCallback callback;
    String keyword;

    public ThreadSearchTask(String s, LoadCallback loadcallback)
    {
        activity = AppContext.getInstance().getCurrentActivity();
        callback = loadcallback;
        keyword = s;
    }


    @Override
    protected final String requestInBackground()
    {
        Map map = new HashMap();
        map.put("q", keyword);
        return ForumApi.getForum("threadsearch", map);
    }


    @Override
    protected final void handleResult(String s)
    {
        // The spinner shown by the callback's onStart is hidden on every outcome.
        DataRefresher.getInstance().hideLoading();
        // Results and the running flag are reset before the sentinel check, so a failed request
        // also empties the list and lets ThreadSearcher start another search.
        ThreadSearcher.threads.clear();
        ThreadSearcher.searching = false;
        if (!s.equals("\u7F51\u901F\u4E0D\u7ED9\u529B!"))
        {
            try
            {
                JSONObject jsonobject = new JSONObject(s);
                // A status of "0" calls onStart on the callback; the data array is read whatever
                // the status, and a missing status or data ends parsing in the outer catch.
                if (jsonobject.getString("status").equals("0"))
                {
                    callback.onStart();
                }
                JSONArray jsonarray = jsonobject.getJSONArray("data");
                for (int i = 0; i < jsonarray.length(); i++)
                {
                    try
                    {
                        JSONObject itemJson = jsonarray.getJSONObject(i);
                        ThreadItem threaditem = new ThreadItem();
                        threaditem.parse(itemJson);
                        ThreadSearcher.threads.add(threaditem);
                    }
                    catch (JSONException jsonexception)
                    {
                        // A malformed entry is logged and skipped; the rest are still added.
                        jsonexception.printStackTrace();
                    }
                }

            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
            // loading is cleared and onFinish called only for non-sentinel responses; on the
            // sentinel the callback gets nothing from this method.
            ThreadSearcher.loading = false;
            callback.onFinish();
        }
        super.handleResult(s);
    }


    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        // Set before the background request, so ThreadSearcher.search starts no second task until
        // handleResult clears it.
        ThreadSearcher.searching = true;
    }
}
