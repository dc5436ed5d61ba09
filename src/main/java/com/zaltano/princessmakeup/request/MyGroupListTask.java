package com.zaltano.princessmakeup.request;

import android.app.Activity;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.api.ForumApi;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.helpers.DataRefresher;
import com.zaltano.princessmakeup.net.RequestTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of the user's groups and leaves the parsing to MyGroupListState.
 */
public final class MyGroupListTask extends RequestTask {
    Activity activity;
    LoadCallback listener;
    int page;
    final MyGroupListState state;

    public MyGroupListTask(MyGroupListState myGroupListState, int i, LoadCallback loadCallback) {
        this.state = myGroupListState;
        AppContext.getInstance();
        this.activity = AppContext.getCurrentActivity();
        this.listener = loadCallback;
        this.page = i;
    }

    @Override
    protected final String requestInBackground() {
        Map hashMap = new HashMap();
        hashMap.put("page", new StringBuilder(String.valueOf(this.page)).toString());
        String requestForum = ForumApi.requestForum("myindexgrouplist", hashMap);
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
        // Marked fresh only after a reply that got through the network, even if that reply failed
        // to parse. The network-failure reply is not JSON, so it is not parsed and the current
        // state is kept; a reply is parsed here, on the thread that reads the groups.
        if (!str.equals("网速不给力!")) {
            this.state.parseResponse(str);
            MyGroupListState.needsRefresh = false;
            this.listener.onFinish();
        }
        super.handleResult(str);
    }
}
