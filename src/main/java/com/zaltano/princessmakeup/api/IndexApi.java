/*
 * Fetches three fixed index-module resources: category-and-brand, banner and tag data. Each is a
 * GET that adds ctl "index" and a hard-coded act to the base URL. None of these methods takes
 * arguments, so the only inputs that vary per call are the session and device fields from
 * buildBaseUrl.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class IndexApi extends ApiBase{

    private static Map indexParams() {
        Map args = new HashMap();
        args.put("ctl", "index");
        return args;
    }

    public static String fetchCatAndBrand() {
        Map args = indexParams();
        args.put("act", "catandbrand");
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

    public static String fetchBanner() {
        Map args = indexParams();
        args.put("act", "banner");
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

    public static String fetchTags() {
        Map args = indexParams();
        args.put("act", "tag");
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

}
