/*
 * Title-bar dialog listener for ShakeActivity: the left button calls shakeActivity.back(), and the
 * right button does nothing.
 */
package com.zaltano.princessmakeup.classes.credit;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class BackDialogListener implements DialogButtonListener {
    final ShakeActivity shakeActivity;
    BackDialogListener(ShakeActivity shakeActivity) {
      this.shakeActivity = shakeActivity;
    }

    @Override
    public final void rightBtnClicked() {}

    @Override
    public final void leftBtnClicked() {
      shakeActivity.back();
    }
  }
