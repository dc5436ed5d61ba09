/*
 * Tracks the reply, at and total notice counts as strings and limits how often they are fetched.
 * checkNotices reads the login state from the current activity, which has to be a BaseActivity. It
 * starts a NoticeCountTask unless one began within intervalMillis and force is false, and that
 * task writes the counts back into these fields. schedule starts a repeating NoticePollTask on the
 * shared handler, first after 3 seconds and then every interval.
 */
package com.zaltano.princessmakeup.task;

import android.os.Handler;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.callback.LoadCallback;

public final class NoticeChecker {
    static String replyCount = "0";
    static String atCount = "0";
    static String totalCount = "0";
    private static long lastCheckTime = 0;
    static long intervalMillis = 60000;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * that thread needs one.
     */
    static Handler handler = new Handler();

    public static void schedule() {
        handler.postDelayed(new NoticePollTask(), 3000);
    }

    public static void setTotalCount(String count) {
        totalCount = count;
    }

    // Fetches the notice counts unless the last fetch is more recent than the interval and force is off
    public static void checkNotices(boolean force, LoadCallback loadCallback) {
        boolean loggedIn;
        try {
            AppContext.getInstance();
            // A current activity that isn't a BaseActivity, or is null, throws here. The method
            // then returns without calling onStart or onFinish.
            loggedIn = ((BaseActivity) AppContext.getCurrentActivity()).isLoggedIn();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Logged-out users get no callback calls at all.
        if (loggedIn) {
            if (loadCallback != null) {
                loadCallback.onStart();
            }
            // Example: with the 60000 ms interval, a call 30 s after the last start finishes at
            // once, while a call 61 s later or any forced call starts a task. lastCheckTime starts
            // at 0, so the first call always fetches.
            if (System.currentTimeMillis() - lastCheckTime <= intervalMillis && !force) {
                if (loadCallback != null) {
                    loadCallback.onFinish();
                }
            } else {
                new NoticeCountTask(loadCallback).execute(new Integer[]{Integer.valueOf(100)});
                // The time is recorded when the task starts, not when it completes, so a failed
                // fetch still counts toward the interval.
                lastCheckTime = System.currentTimeMillis();
            }
        }
    }

    public static String getReplyCount() {
        return replyCount;
    }

    public static String getAtCount() {
        return atCount;
    }

    public static String getTotalCount() {
        return totalCount;
    }
}
