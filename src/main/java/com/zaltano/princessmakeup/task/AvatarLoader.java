/*
 * Shows the user's avatar and background images from URLs stored in UserPrefs, falling back to
 * fixed drawable resources. A shared reloadNeeded flag gates the user-info refresh. loadImage is
 * the common path: an empty stored URL shows the fallback directly. Otherwise the Universal Image
 * Loader displays the URL with the app's avatar options and a DefaultImageListener that carries
 * the same fallback. refreshUserInfo starts a UserInfoTask only while the flag is set, and
 * otherwise finishes the callback at once.
 */
package com.zaltano.princessmakeup.task;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.callback.LoadCallback;
import com.zaltano.princessmakeup.social.DefaultImageListener;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvatarLoader {
    // Whether the user info has to be fetched again
    static AtomicBoolean reloadNeeded = new AtomicBoolean(true);
    public static Bitmap placeholderBitmap = null;

    public static void markReloadNeeded() {
        reloadNeeded.set(true);
    }

    public static void loadAvatar(ImageView imgView) {
        loadImage(imgView, UserPrefs.getInstance().getString("avatar"), 2130837576);
    }

    // Shows the default resource when no image url is stored
    private static void loadImage(ImageView imgView, String url, int defaultResId) {
        try {
            // A null URL throws here and is caught below, leaving the view unchanged.
            if (url.equals("")) {
                imgView.setImageResource(defaultResId);
            } else {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imgView, ImageLoader.getAvatarOptions(), new DefaultImageListener(defaultResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshUserInfo(LoadCallback loadCallback) {
        loadCallback.onStart();
        // onStart is called before either branch; when no fetch is needed it is followed at once
        // by onFinish.
        if (reloadNeeded.get()) {
            new UserInfoTask(loadCallback).execute(new Integer[]{Integer.valueOf(100)});
        } else {
            loadCallback.onFinish();
        }
    }

    /**
     * Same path as loadAvatar with a different fallback resource id.
     */
    public static void loadAvatarDefault(ImageView imgView) {
        try {
            loadImage(imgView, UserPrefs.getInstance().getString("avatar"), 2130837574);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadBackground(ImageView imgView) {
        loadImage(imgView, UserPrefs.getInstance().getString("background"), 2130837776);
    }
}
