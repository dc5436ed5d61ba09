/*
 * Stand-in for the ShareSDK one-key-share hook (cn.sharesdk.onekeyshare.ShareContentCustomizeCallback):
 * lets the app change what is shared once the platform is chosen.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
