/*
 * Handles the title bar buttons for the about-app screen: the left button finishes that activity,
 * and the right button does nothing.
 */
package com.zaltano.princessmakeup.classes.assist;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

// Referenced classes of package com.zaltano.princessmakeup.classes.assist:
//            AboutAppActivity

final class AboutExitListener implements DialogButtonListener {

    final AboutAppActivity activity;

    AboutExitListener(AboutAppActivity aboutAppActivity) {
        activity = aboutAppActivity;
    }

    @Override
    public final void leftBtnClicked() {
        activity.finish();
    }

    @Override
    public final void rightBtnClicked() {
    }
}
