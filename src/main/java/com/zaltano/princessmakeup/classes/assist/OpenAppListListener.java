/*
 * Handles the app-list row on the about screen: it passes an empty intent and AppActivity as the
 * target to ActivityNavigator.start, which carries out the launch.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.content.Intent;
import android.view.View;

import com.zaltano.princessmakeup.helpers.ActivityNavigator;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            AboutAppActivity, AppActivity

final class OpenAppListListener implements android.view.View.OnClickListener {

    final AboutAppActivity activity;

    OpenAppListListener(AboutAppActivity aboutAppActivity) {
        activity = aboutAppActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        ActivityNavigator.start(intent, activity, AppActivity.class);
    }
}
