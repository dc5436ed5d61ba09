/*
 * Static holder for the ids returned by the last post submission, together with a submitting flag
 * that PostTask and DuplicateCheckPostTask set and clear. Both submit methods call onStart and
 * start their task only while no submission is running. Otherwise they return without calling the
 * callback, so a caller gets no onStart and no onResult.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.Map;

public class PostSender {
    static String lastTid = "";
    static String lastGroupId = "";
    static boolean submitting = false;
    static String lastPid = "";
    static String lastOnPage = "";

    public static String getLastTid() {
        return lastTid;
    }

    public static int getLastOnPage() {
        return ValueUtils.parseIntOr(lastOnPage, 1);
    }

    public static String getLastPid() {
        return lastPid == null ? "" : lastPid;
    }

    public static void submitRequest(String str, Map map, LoadCallback loadCallback) {
        if (!submitting) {
            loadCallback.onStart();
            new PostTask(str, map, loadCallback).execute(new Integer[]{Integer.valueOf(100)});
        }
    }

    public static void submitRequestWithCheck(String str, Map map, LoadCallback loadCallback) {
        if (!submitting) {
            loadCallback.onStart();
            new DuplicateCheckPostTask(str, map, loadCallback).execute(new Integer[]{Integer.valueOf(100)});
        }
    }
}
