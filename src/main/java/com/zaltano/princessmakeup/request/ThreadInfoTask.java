/*
 * Fetches a thread's detail from the threadinfo endpoint in the background and parses it into the
 * shared ThreadInfoHolder in handleResult. The callback gets onFinish for any non-sentinel
 * response and onResult("0", "") for the sentinel.
 */
package com.zaltano.princessmakeup.request;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.alarm.PostDetail;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 楼主信息
 *
 */
public final class ThreadInfoTask extends RequestTask
{

    Activity activity;
    LoadCallback callback;
    final ThreadInfoHolder holder;
    int tid;

    public ThreadInfoTask(ThreadInfoHolder threadinfoholder, int threadId, LoadCallback loadcallback)
    {
        super();
        holder = threadinfoholder;
        activity = AppContext.getInstance().getCurrentActivity();
        callback = loadcallback;
        tid = threadId;
    }


    @Override
    protected final String requestInBackground()
    {
        Map map = new HashMap();
        map.put("tid", (new StringBuilder()).append(tid).toString());
        map.put("image_size", ForumApi.getImageSize());
        return ForumApi.requestForum("threadinfo", map);
    }


    @Override
    protected final void handleResult(String s)
    {
        if (!s.equals("\u7F51\u901F\u4E0D\u7ED9\u529B!"))
        {
            try
            {
                // If the text is not valid JSON this throws before holder.info is replaced, so the
                // holder keeps its previous detail.
                JSONObject jsonobject = new JSONObject(s);
                holder.info = new PostDetail();
                holder.info.fill(jsonobject);
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
            // onFinish runs even when parsing failed, so the callback alone cannot tell a parse
            // failure from success.
            callback.onFinish();
        }
        else
        {
            callback.onResult("0", "");
        }
        super.handleResult(s);
    }


    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
