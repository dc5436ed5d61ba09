/*
 * Handles the title bar buttons for the app list screen: the left button calls back() on the
 * activity, and the right button does nothing.
 */
package com.zaltano.princessmakeup.classes.assist;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            AppActivity

final class AppExitListener implements DialogButtonListener {

    final AppActivity activity;

    AppExitListener(AppActivity appActivity) {
        activity = appActivity;
    }

    @Override
    public final void leftBtnClicked() {
        activity.back();
    }

    @Override
    public final void rightBtnClicked() {
    }
}
