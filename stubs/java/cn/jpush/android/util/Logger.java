/*
 * Stand-in for the JPush push service's logger (cn.jpush.android.util.Logger): writes through
 * android.util.Log; the forms without a message log the place they were called from.
 */
package cn.jpush.android.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "JPush";

    public static void logVerbose() {
        Log.v(TAG, caller());
    }

    public static void logDebug() {
        Log.d(TAG, caller());
    }

    public static void logWarn() {
        Log.w(TAG, caller());
    }

    public static void logError() {
        Log.e(TAG, caller());
    }

    public static void logFailure() {
        Log.e(TAG, "failure at " + caller());
    }

    public static void logException() {
        Log.e(TAG, "exception at " + caller());
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    // [0] is this method, [1] the log method, [2] its caller
    private static String caller() {
        return new Throwable().getStackTrace()[2].toString();
    }
}
