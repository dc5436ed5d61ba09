/*
 * Stand-in for the JPush push service's settings store (cn.jpush.android.service.ServicePrefs).
 */
package cn.jpush.android.service;

import android.content.Context;

public class ServicePrefs {
    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences("cn.jpush.android.service", Context.MODE_PRIVATE).getString(key, defValue);
    }
}
