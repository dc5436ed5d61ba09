/*
 * Opens the one-key share panel with a fixed recommendation text followed by the site URL. The app
 * name is used as title and site, and the URL as the link. If the image at the activity's
 * shareImageUrl is already cached, its file path is attached; otherwise the share goes out without
 * an image.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.image.ImageLoader;

import java.io.File;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            AboutAppActivity

final class ShareClickListener implements android.view.View.OnClickListener {

    final AboutAppActivity activity;

    ShareClickListener(AboutAppActivity aboutAppActivity) {
        activity = aboutAppActivity;
    }

    @Override
    public final void onClick(View view) {
        // This relies on AboutAppActivity.onResume having requested the image; a null file means
        // it is not cached yet.
        File imgFile = ImageLoader.getCachedFile(activity.shareImageUrl);
        String shareURL = "http://www.beautyreviews.example";
        String shareText = "介绍一个超赞的应用：美妆心得，可以查看化妆品点评，都是真实点评，产品也蛮全的，很靠谱～～去看看, ";
        String downText = shareText + shareURL;

        OnekeyShare oks = new OnekeyShare();
        oks.setNotification(R.drawable.icon, activity.getString(R.string.app_name));
        
        oks.setTitle(activity.getString(R.string.app_name));
        oks.setTitleUrl(shareURL);
        oks.setText(downText);
        oks.setUrl(shareURL);
        oks.setSite(activity.getString(R.string.app_name));
        oks.setSiteUrl(shareURL);
        oks.setSilent(false);
        if (imgFile != null) {
            oks.setImagePath(imgFile.getAbsolutePath().toString());
        }
        oks.show(activity);
    }
}
