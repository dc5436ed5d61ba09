/*
 * Calls the user module in four ways. buildUrl returns a URL without sending it. requestUser sends
 * a GET with params merged into the query. postUser posts params as a URL-encoded form. getUser
 * posts them as multipart, so avatar, image or background values are uploaded as files.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class UserApi extends ApiBase{

    private static Map userParams() {
        Map args = new HashMap();
        args.put("ctl", "user");
        return args;
    }

    /**
     * params is merged before act, so action always wins, but a params entry named ctl replaces
     * "user"; params must not be null.
     */
    public static String buildUrl(String action,Map params) {
        Map args = userParams();
        args.putAll(params);
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return url;
    }

    public static String requestUser(String action, Map params) {
        Map args = userParams();
        args.put("act", action);
        if (params != null) {
            args.putAll(params);
        }
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

    public static String postUser(String action, Map params) {
        Map args = userParams();
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return HttpUtil.httpPostForm(url, params);
    }

    public static String getUser(String action,Map params){
        Map args = userParams();
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return HttpUtil.httpPostMultipart(url,params);
    }
}
