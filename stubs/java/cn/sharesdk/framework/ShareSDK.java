/*
 * Stand-in for the ShareSDK sign-in/share service (cn.sharesdk.framework.ShareSDK): hands out one
 * Platform per platform name. Only what the app calls.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

    /**
     * The same Platform object comes back for a name, so what one caller puts in its db the next
     * caller reads.
     */
    public static synchronized Platform getPlatform(Context context, String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
