/*
 * Stand-in for the ShareSDK platform store (cn.sharesdk.framework.PlatformDb): the signed-in
 * account of one platform, as string values by key. Only what the app calls.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    static final String USER_ID = "userID";
    static final String NICKNAME = "nickname";
    static final String ICON = "icon";

    private final HashMap<String, String> values = new HashMap<String, String>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return get(USER_ID);
    }
}
