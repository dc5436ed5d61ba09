/*
 * Sends a forum post action through ForumApi.postForum and records the returned thread, group,
 * page and post ids in PostSender's shared fields. onPreExecute sets PostSender.submitting, so
 * PostSender starts no other submission until handleResult clears the flag. The reply reaches the
 * listener as a status and a message. Status "0" marks a network failure, the duplicate-content
 * reply or a reply that is not JSON.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.JsonFields;
import com.zaltano.princessmakeup.net.RequestTask;
import com.zaltano.princessmakeup.task.AvatarLoader;
import com.zaltano.princessmakeup.task.NoticeChecker;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DuplicateCheckPostTask extends RequestTask {
    String action;
    Map params;
    LoadCallback listener;

    public DuplicateCheckPostTask(String str, Map map, LoadCallback loadCallback) {
        this.params = map;
        this.listener = loadCallback;
        this.action = str;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // While this is true, both PostSender submit methods return without doing anything, which
        // stops a second submission.
        PostSender.submitting = true;
        // Cleared so that a read of getLastTid during the request does not return the previous
        // post's id. lastPid and lastOnPage are not reset and keep their old values until a reply
        // is parsed.
        PostSender.lastTid = "";
        PostSender.lastGroupId = "";
        AvatarLoader.refreshUserInfo(new RequestCallback());
    }

    @Override
    protected final void handleResult(String str) {
        // Cleared before any branch, so every outcome below allows the next submission.
        PostSender.submitting = false;
        // These two literal replies are not JSON. In this class the submit progress view is hidden
        // only on this path, and the reply text itself is passed on as the message.
        if (str.equals("网速不给力!") || str.equals("3秒内不能提交重复内容！")) {
            AppDialogs.hideView(R.id.post_submit_progress);
            this.listener.onResult("0", str);
        } else {
            try {
                JSONObject jSONObject = new JSONObject(str);
                JsonFields jsonFields = new JsonFields(jSONObject);
                // For this action only the notice total is updated, and the listener gets no
                // onResult.
                if (this.action.equals("actuserclickact")) {
                    NoticeChecker.setTotalCount(jSONObject.get("count").toString());
                } else {
                    PostSender.lastTid = jsonFields.getString("tid");
                    PostSender.lastGroupId = jsonFields.getString("group_id");
                    PostSender.lastOnPage = jsonFields.getString("onpage");
                    PostSender.lastPid = jsonFields.getString("pid");
                    this.listener.onResult(jsonFields.getString("status"), jsonFields.getString("msg"));
                }
            } catch (JSONException e) {
                // Reached when the reply is not a JSON object or, for the click action, has no
                // count.
                this.listener.onResult("0", "发布失败");
                e.printStackTrace();
            }
        }
        super.handleResult(str);
    }

    @Override
    protected final String requestInBackground() {
        return ForumApi.postForum(this.action, this.params);
    }
}
