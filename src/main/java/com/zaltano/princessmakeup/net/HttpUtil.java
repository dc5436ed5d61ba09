/*
 * Sends the app's HTTP requests with Apache HttpClient and returns each response body as a string.
 * Every sender creates its own client and passes its final URL through RequestSigner.appendSign.
 * Each catches IllegalStateException and IOException, and for those and for any non-200 status it
 * returns one fixed fallback string. GET parameters go into the query through buildUrl. POSTs
 * carry a URL-encoded form or a multipart body in which certain keys are read as local file paths.
 * uploadWithDedup also keeps static state so that it can refuse an identical submission within
 * three seconds.
 */
package com.zaltano.princessmakeup.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.zaltano.princessmakeup.helpers.RequestSigner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {

    /**
     * Signs the URL as given and returns the UTF-8 body of a 200 response. Failures return the
     * fallback string rather than throwing, so callers detect them by comparing against that
     * string, as RequestTask does.
     */
    public static String httpGet(String url) {
        url = RequestSigner.appendSign(url);
        HttpClient httpclient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse response = httpclient.execute(httpGet);
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                String result = EntityUtils.toString(entity, "UTF-8");
                return result;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "网速不给力!";
    }

    // avatar, image and background are sent as files, everything else as text
    public static String httpPostMultipart(String url,Map params) {
        // params must be non-null. File keys are matched ignoring case, so "Avatar" is also sent
        // as a file, and its value is read as a local path.
        url = RequestSigner.appendSign(url);
        HttpClient httpclient = new DefaultHttpClient();
        HttpContext httpContext = new BasicHttpContext();
        HttpPost httpPost = new HttpPost(url);
        try {
            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            Iterator<String> it = params.keySet().iterator();
            String key;
            String value;
            while (it.hasNext()) {
                key = it.next();
                // A value that is not a String throws ClassCastException, which neither catch
                // handles, so it reaches the caller.
                value = (String) params.get(key);
                if (key.equalsIgnoreCase("avatar") || key.equalsIgnoreCase("image") || key.equalsIgnoreCase("background")) {
                    FileBody file = new FileBody(new File(value));
                    reqEntity.addPart(key, file);
                } else {
                    StringBody stringBody = new StringBody(value, Charset.forName("UTF-8"));
                    reqEntity.addPart(key, stringBody);
                }

            }
            httpPost.setEntity(reqEntity);
            HttpResponse response = httpclient.execute(httpPost, httpContext);
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                String result = EntityUtils.toString(entity, "UTF-8");
                return result;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "网速不给力!";
    }

    /**
     * Only a connected active network counts. With no active network, getActiveNetworkInfo returns
     * null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
        if (netWorkInfo != null) {
            String name = netWorkInfo.getTypeName().toString();
        }
        return netWorkInfo != null && netWorkInfo.isConnected();
    }

    /**
     * Shared by every uploadWithDedup call in the app: the params of the last submission that got
     * a 200 response, and when it finished, in epoch milliseconds.
     */
    public static Map lastParams = new HashMap();
    /**
     * Starting at 0 puts the first submission far outside the three-second window.
     */
    public static long lastSubmitTime = 0;

    /**
     * Builds a multipart POST from params, but skips it when an equal map was accepted less than
     * 3000 ms ago. For example, after a success at t=10000, an equal map at t=12500 gets the
     * duplicate-submission string with no request; at t=13000 the difference is 3000, which is not
     * below the limit, so the request is sent.
     */
    public static String uploadWithDedup(String url,Map params) {
        url = RequestSigner.appendSign(url);
        // the same content is not submitted again within 3 seconds
        if ((System.currentTimeMillis() - lastSubmitTime) < 3000) {
            // Map.equals compares entries, so lists under ids or images match when their elements
            // are equal and in the same order.
            if (lastParams.equals(params)) {
                return "3秒内不能提交重复内容！";
            }
        }
        HttpClient httpclient = new DefaultHttpClient();
        HttpContext httpContext = new BasicHttpContext();
        HttpPost httpPost = new HttpPost(url);
        String key;
        Object obj;
        params.toString();
        try {
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            Iterator<String> iter = params.keySet().iterator();
            int i,max;
            while (iter.hasNext()) {
                key = iter.next();
                obj = params.get(key);
                // ids must be an ArrayList of Strings, and each element becomes its own ids[] text
                // part in list order. A value of the wrong type is caught here, and that key is
                // left out of the request.
                if (key.equals("ids")) {
                    try {
                        ArrayList<String> strings = (ArrayList) obj;
                        for (i = 0,max = strings.size(); i < max; i++) {
                            StringBody stringBody = new StringBody(strings.get(i), Charset.forName("UTF-8"));
                            entity.addPart("ids[]", stringBody);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (key.equals("images")) {
                    // Each non-empty path in the list becomes an images[] file part. Empty strings
                    // are dropped, so a list holding only empty strings adds nothing.
                    try {
                        ArrayList<String> strings = (ArrayList) obj;
                        for (i = 0,max = strings.size(); i < max; i++) {
                            if (!strings.get(i).equals("")) {
                                FileBody file = new FileBody(new File(strings.get(i)));
                                entity.addPart("images[]", file);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (isFileField(key)) {
                    // Through isFileField, avatar, background and image in any letter case are
                    // sent as files, and all other keys as UTF-8 text.
                    FileBody file = new FileBody(new File((String) obj));
                    entity.addPart(key, file);
                } else {
                    StringBody stringBody = new StringBody((String) obj, Charset.forName("UTF-8"));
                    entity.addPart(key, stringBody);
                }
            }
            httpPost.setEntity(entity);
            HttpResponse response = httpclient.execute(httpPost, httpContext);
            // The dedup state is updated only on a 200 response, so a failed submission can be
            // resent at once. lastParams holds the caller's own map rather than a copy, so later
            // changes to that map affect the next comparison.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                lastParams = params;
                lastSubmitTime = System.currentTimeMillis();
                return EntityUtils.toString(response.getEntity(), "UTF-8");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "网速不给力!";
    }

    /**
     * Field names sent as file parts, matched ignoring case by isFileField.
     */
    public static final String[] fileFields = {"avatar", "background", "image"};

    /**
     * Linear, case-insensitive scan. A null key matches nothing and returns false.
     */
    private static boolean isFileField(String key) {
        boolean found = false;
        for (int i = 0; i < fileFields.length; i++) {
            if (fileFields[i].equalsIgnoreCase(key)) {
                found = true;
                break;
            }
        }
        return found;
    }


    /**
     * Sends params as a UTF-8 URL-encoded form body. Null params give an empty body, and each
     * value must be a String.
     */
    public static String httpPostForm(String url, Map params) {
        url = RequestSigner.appendSign(url);
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        List<NameValuePair> formparams = new ArrayList<NameValuePair>();
        String key;
        String value;
        if (params != null) {
            Iterator<String> iter = params.keySet().iterator();

            while (iter.hasNext()) {
                key = iter.next();
                value = (String) params.get(key);
                formparams.add(new BasicNameValuePair(key, value));
            }
        }
        try {
            HttpEntity entity = new UrlEncodedFormEntity(formparams, "utf-8");
            httpPost.setEntity(entity);
            HttpResponse response = httpclient.execute(httpPost);
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity responEnt = response.getEntity();
                String ret = EntityUtils.toString(responEnt, "UTF-8");
                return ret;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "网速不给力!";
    }

    /**
     * Appends args to the URL first and signs afterwards, so appendSign receives the full query,
     * including ctl and act.
     */
    public static String httpGetWithParams(String url,
                                                  Map args) {
        url = buildUrl(url, args);
        url = RequestSigner.appendSign(url);
        HttpClient httpclient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse response = httpclient.execute(httpGet);
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                String result = EntityUtils.toString(entity, "UTF-8");
                return result;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "网速不给力!";
    }

    public static String buildUrl(String url, Map parameters) {
        StringBuilder sb = new StringBuilder(url);
        if (sb.indexOf("?") < 0)
            sb.append('?');

        for (String name : (Set<String>) parameters.keySet()) {
            sb.append('&').append(name).append('=')
                    .append(Uri.encode(String.valueOf(parameters.get(name))));
        }

        return sb.toString().replace("?&", "?");
    }

}
