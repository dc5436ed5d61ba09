/*
 * Stand-in for the ShareSDK result callback (cn.sharesdk.framework.PlatformActionListener): told
 * when a platform action completes, fails or is cancelled.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
