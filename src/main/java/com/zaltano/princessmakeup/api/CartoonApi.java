/*
 * Sends a GET to the cartoon module. ctl and act are set first and the caller's params are merged
 * in afterwards, so a params entry named ctl or act replaces them; null params send only those two
 * values.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class CartoonApi extends ApiBase{

    public static String requestCartoon(String action,
                                                  Map params) {
        Map args = new HashMap();
        args.put("ctl", "cartoon");
        args.put("act", action);
        if (params != null) {
            args.putAll(params);
        }
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }
}
