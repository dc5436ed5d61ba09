/*
 * Stand-in for the ShareSDK one-key share UI (cn.sharesdk.onekeyshare.OnekeyShare): lists the
 * platforms, lets the customize callback shape the text for the chosen one, shows the text to
 * confirm unless silent, and completes the share with a notification. Nothing reaches a network.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    // the platforms the app names
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo", "TencentWeibo"};

    private int notificationIcon;
    private String notificationTitle;
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String site;
    private String siteUrl;
    private boolean silent;
    private String imagePath;
    private String imageUrl;
    private ShareContentCustomizeCallback customizeCallback;

    public void setNotification(int icon, String title) {
        this.notificationIcon = icon;
        this.notificationTitle = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(PLATFORMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(context, ShareSDK.getPlatform(context, PLATFORMS[which]));
                    }
                })
                .show();
    }

    private void share(final Context context, Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        // Only the text goes into the share params. The title URL, URL, site, site URL and image
        // settings are stored but never read, unlike ShareSDK's OnekeyShare, which passes them to
        // the chosen platform.
        params.text = text;
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        if (silent) {
            complete(context);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(params.text)
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        complete(context);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Posts the success notification without contacting any platform, unlike ShareSDK, which sends
     * the share and reports its result.
     */
    private void complete(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("share", notificationTitle, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, "share");
        } else {
            builder = new Notification.Builder(context);
        }
        manager.notify(notificationIcon, builder.setSmallIcon(notificationIcon)
                .setContentTitle(notificationTitle).setContentText("分享成功").build());
    }
}
