/*
 * Posts login requests. ctl and act go into the URL query, and params is sent as a URL-encoded
 * form; null params give an empty body.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class LoginApi extends ApiBase{

    public static String requestLogin(String action, Map params) {
        Map args = new HashMap();
        args.put("ctl", "login");
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return HttpUtil.httpPostForm(url, params);
    }

}
