/*
 * Calls the home module with a user id. requestHomeUser wraps the id in a map and delegates to
 * requestHome, which sends ctl, act and params as a GET query. postHomeUser instead puts ctl and
 * act in the URL and posts user_id as a URL-encoded form.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class HomeApi extends ApiBase{

    private static Map homeParams() {
        Map args = new HashMap();
        args.put("ctl", "home");
        return args;
    }

    public static String requestHomeUser(String action,String userId) {
        Map args = new HashMap();
        args.put("user_id", userId);
        return requestHome(action, args);
    }

    /**
     * Caller params are merged after act, so a params entry named act or ctl overrides those
     * values.
     */
    public static String requestHome(String action,
                                               Map params) {
        Map args = homeParams();
        args.put("act", action);
        if (params != null) {
            args.putAll(params);
        }
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

    public static String postHomeUser(String action,
                                               String userId) {
        Map params = new HashMap();
        params.put("user_id", userId);
        Map args = homeParams();
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return HttpUtil.httpPostForm(url, params);
    }

}
