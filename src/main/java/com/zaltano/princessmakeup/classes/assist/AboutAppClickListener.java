/*
 * Handles clicks on the about screen's rows by reading the view id. Two ids open the about screen
 * and the contact screen. One starts cache clearing, one starts mail feedback, one shows either
 * the update check or the latest-version notice, and one opens an app market. Clicks on any other
 * view fall to the default case and are ignored.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.CacheCleaner;
import com.zaltano.princessmakeup.helpers.MarketOpener;
import com.zaltano.princessmakeup.helpers.UpdateInfoHolder;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            AboutAppActivity, AboutActivity, ContactUsActivity

final class AboutAppClickListener implements android.view.View.OnClickListener {

    final AboutAppActivity activity;

    AboutAppClickListener(AboutAppActivity aboutAppActivity) {
        activity = aboutAppActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            default:
                return;

            case 2131558406:
                Intent intent = new Intent();
                intent.setClass(activity, AboutActivity.class);
                activity.startActivity(intent);
                break;

            case 2131558408:
                Intent contactIntent = new Intent();
                contactIntent.setClass(activity, ContactUsActivity.class);
                activity.startActivity(contactIntent);
                break;

            case 2131558412:
                CacheCleaner.getInstance().clearCacheAsync();
                break;

            case 2131558410:
                AboutAppActivity.FeedbackManager.startFeedback();
                break;

            case 2131558414:
                // A pending forced update leads to the update check; otherwise the latest-version
                // notice is shown.
                if (UpdateInfoHolder.getInstance().isForceUpdate()) {
                    AppDialogs.getInstance().checkUpdate();
                } else {
                    AppDialogs.getInstance().showLatestVersion();
                }
                break;

            case 2131558417:
                // When openMarket returns false, a short toast says that no app market is on the
                // phone.
                if (!MarketOpener.openMarket(activity.context)) {
                    ToastUtils.show("您的手机上没有应用市场！", Toast.LENGTH_SHORT);
                    return;
                }
                break;
        }
    }
}
