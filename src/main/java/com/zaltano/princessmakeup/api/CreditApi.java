/*
 * Calls the credit module with only ctl and act. requestCredit sends them as GET query parameters
 * through httpGetWithParams. postCredit puts them in the URL itself and sends a POST with an empty
 * form body.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class CreditApi extends ApiBase{

    private static Map creditParams() {
        Map args = new HashMap();
        args.put("ctl", "credit");
        return args;
    }

    public static String requestCredit(String action) {
        Map args = creditParams();
        args.put("act", action);
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

    public static String postCredit(String action) {
        Map args = creditParams();
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return HttpUtil.httpPostForm(url, null);
    }

}
