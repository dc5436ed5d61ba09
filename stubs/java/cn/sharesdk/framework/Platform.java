/*
 * Stand-in for a ShareSDK platform (cn.sharesdk.framework.Platform): signing in gives a local
 * account for the platform at once, through the listener; nothing reaches a network.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    // ShareSDK's action code for fetching the user
    static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * True while an account is signed in.
     */
    public boolean isValid() {
        return db.getUserId() != null;
    }

    public void removeAccount() {
        db = new PlatformDb();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Signs in the local account of this platform and reports its user info to the listener.
     * The info map carries the icon under the key the platform uses for it.
     */
    public void showUser(String account) {
        db.put(PlatformDb.USER_ID, "local_" + name.toLowerCase());
        db.put(PlatformDb.NICKNAME, name + "用户");
        db.put(PlatformDb.ICON, "");
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("id", db.getUserId());
        result.put("nickname", db.get(PlatformDb.NICKNAME));
        result.put(name.equals("SinaWeibo") ? "avatar_large" : "figureurl_qq_2", db.get(PlatformDb.ICON));
        // Calls the listener on the caller's thread before returning; ShareSDK calls it later from
        // a worker thread.
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, result);
        }
    }

    /**
     * What a share sends; a customize callback may change it per platform.
     */
    public static class ShareParams {
        public String text;
    }
}
