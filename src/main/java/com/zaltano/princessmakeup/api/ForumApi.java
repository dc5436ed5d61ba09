/*
 * Calls the forum module (ctl "bbs") in four ways that differ only in transport. requestForum
 * merges params into a GET query. The other three put ctl and act in the URL and send params as a
 * body: uploadForum as multipart, postForum as multipart with a three-second duplicate check, and
 * getForum as a URL-encoded POST form.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class ForumApi extends ApiBase{

    private static Map forumParams() {
        Map args = new HashMap();
        args.put("ctl", "bbs");
        return args;
    }

    public static String requestForum(String action,
                                                Map params) {
        Map args = forumParams();
        args.put("act", action);
        if (params != null) {
            args.putAll(params);
        }
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

    public static String uploadForum(String action,Map params) {
        Map args = forumParams();
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return HttpUtil.httpPostMultipart(url, params);
    }

    /**
     * Sending an equal params map within three seconds of the last accepted one returns the
     * duplicate-submission string, and no request is made.
     */
    public static String postForum(String action,Map params){
        Map args = forumParams();
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return HttpUtil.uploadWithDedup(url, params);
    }

    public static String getForum(String action,Map params) {
        Map args = forumParams();
        args.put("act", action);
        String url = buildBaseUrl();
        url = HttpUtil.buildUrl(url, args);
        return HttpUtil.httpPostForm(url, params);
    }
}
