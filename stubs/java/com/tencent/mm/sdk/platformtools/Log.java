/*
 * Stand-in for the WeChat SDK's log helper (com.tencent.mm.sdk.platformtools.Log): writes through
 * android.util.Log.
 */
package com.tencent.mm.sdk.platformtools;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }
}
