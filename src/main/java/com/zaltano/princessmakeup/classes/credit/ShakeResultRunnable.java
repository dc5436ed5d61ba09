/*
 * Runs one second after startShaking. It hides the two loading images over the split halves, then
 * asks ShakeActivity for the result through requestShake.
 */
package com.zaltano.princessmakeup.classes.credit;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.AppDialogs;

final class ShakeResultRunnable implements Runnable {
    final ShakeActivity shakeActivity;
    ShakeResultRunnable(ShakeActivity shakeActivity) {
      this.shakeActivity = shakeActivity;
    }

    @Override
    public final void run() {
    	AppDialogs.hideView(R.id.shakeTopLayoutLoadingImage);
		AppDialogs.hideView(R.id.shakeBottomLayoutLoadingImage);
      shakeActivity.requestShake();
    }
  }
