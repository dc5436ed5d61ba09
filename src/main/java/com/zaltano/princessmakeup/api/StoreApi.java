/*
 * Fetches the store adbox with a single GET that appends fixed ctl and act values to the
 * session-bearing base URL.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class StoreApi extends ApiBase{

    public static String fetchAdbox() {
        Map args = new HashMap();
        args.put("ctl", "store");
        args.put("act", "adbox");
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

}
