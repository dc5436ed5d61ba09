/*
 * Holds the shared client settings and builds the base request URL that the module classes here
 * extend. getImageSize picks an image width from the screen. buildBaseUrl combines that width with
 * the session, device and version fields into a query, and each module call then appends its own
 * ctl and act values to that query.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class ApiBase {

    public static String clientVersion = "android_4.0.1";

    public static String apiUrl = "https://api.mobile.shop.example/proandroidunion";

    /**
     * Screens narrower than 640 get "480" and all others get "640". For example, a 600-wide screen
     * gives "480" and a 720-wide screen gives "640".
     */
    public static String getImageSize() {
        String imageSize = "640";
        if (DisplayUtils.getScreenWidth() < 640) {
            imageSize = "480";
        }
        return imageSize;
    }

    public static String buildBaseUrl() {
        UserPrefs prefs = UserPrefs.getInstance();
        String sessionId = prefs.getSessionId();
        Map args = new HashMap();
        args.put("ver", clientVersion);
        args.put("auth_type", "session");
        args.put("session_id", sessionId);
        args.put("mid", DisplayUtils.getDeviceId());
        args.put("image_size", getImageSize());
        args.put("version", Cosmeapp.getInstance().getVersion());
        String url = HttpUtil.buildUrl(apiUrl, args);
        return url;
    }

}
