/*
 * Sends GET requests to the topic module. requestTopicField adds one field whose name the caller
 * chooses. requestTopic merges a whole map after ctl and act. Either method can therefore replace
 * those two values.
 */
package com.zaltano.princessmakeup.api;

import com.zaltano.princessmakeup.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public final class TopicApi extends ApiBase{

    private static Map topicParams() {
        Map args = new HashMap();
        args.put("ctl", "topic");
        return args;
    }

    /**
     * For example, topicField "id" with topic "7" adds id=7 to the query.
     */
    public static String requestTopicField( String action,
                                                      String topicField,
                                                      String topic) {
        Map args = topicParams();
        args.put("act", action);
        args.put(topicField, topic);
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

    public static String requestTopic(String action, Map params) {
        Map args = topicParams();
        args.put("act", action);
        if (params != null) {
            args.putAll(params);
        }
        String url = buildBaseUrl();
        return HttpUtil.httpGetWithParams(url, args);
    }

}
