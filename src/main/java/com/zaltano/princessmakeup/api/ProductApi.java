/*
 * Calls the product module. buildUrl only returns the finished URL, requestProduct sends a GET
 * with params merged after act, and postProduct keeps ctl and act in the URL and posts params as a
 * URL-encoded form.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class ProductApi extends ApiBase{

    private static Map productParams() {
        Map args = new HashMap();
        args.put("ctl", "product");
        return args;
    }

    /**
     * Builds the URL without sending it. params is merged before act is set, so action always
     * wins, but a params entry named ctl replaces "product"; params must not be null.
     */
    public static String buildUrl(String action,Map params) {
        Map args = productParams();
        args.putAll(params);
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return url;
    }

    public static String requestProduct(String action,
                                              Map params) {
        Map args = productParams();
        args.put("act", action);
        if (params != null) {
            args.putAll(params);
        }
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

    public static String postProduct(String action,
                                           Map params) {
        Map args = productParams();
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return HttpUtil.httpPostForm(url, params);
    }

}
