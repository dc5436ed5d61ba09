/*
 * Stand-in for the JPush push service settings (cn.jpush.android.AppConfig): the app key and
 * channel; unset in the stand-in.
 */
package cn.jpush.android;

public class AppConfig {
    public static String appKey;
    public static String channel;
}
