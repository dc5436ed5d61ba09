/*
 * Sends a post action and records the returned ids in PostSender. actuserclickact goes to
 * UserApi.requestUser, and every other action is uploaded through ForumApi.uploadForum.
 * onPreExecute blocks further PostSender submissions and clears the last thread and group ids, and
 * handleResult lifts the block before anything else. The listener gets the reply's status and msg:
 * a network failure gives "0" with a null message, and a reply that is not JSON gives "0" with a
 * fixed failure text.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.api.UserApi;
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

public final class PostTask extends RequestTask {
    String action;
    Map params;
    LoadCallback listener;

    public PostTask(String str, Map map, LoadCallback loadCallback) {
        this.params = map;
        this.listener = loadCallback;
        this.action = str;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        PostSender.submitting = true;
        PostSender.lastTid = "";
        PostSender.lastGroupId = "";
        AvatarLoader.refreshUserInfo(new RequestCallback());
    }

    @Override
    protected final void handleResult(String str) {
        PostSender.submitting = false;
        // Unlike DuplicateCheckPostTask, only the network-failure text is handled here without
        // parsing. The listener then gets a null message rather than the reply text.
        if (str.equals("网速不给力!")) {
            AppDialogs.hideView(R.id.post_submit_progress);
            this.listener.onResult("0", null);
        } else {
            try {
                JSONObject jSONObject = new JSONObject(str);
                JsonFields jsonFields = new JsonFields(jSONObject);
                // For the click action only the notice total is updated, and the listener is not
                // called.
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
        return this.action.equals("actuserclickact") ? UserApi.requestUser(this.action, this.params) : ForumApi.uploadForum(this.action, this.params);
    }
}
