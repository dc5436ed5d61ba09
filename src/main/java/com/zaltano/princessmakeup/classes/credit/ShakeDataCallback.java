/*
 * Callback for the first shake-list load, started in ShakeActivity.onCreate. onStart shows the
 * loading image and takes the shake lock. onFinish stores the loaded list as pendingList, releases
 * the lock, hides the image, starts the detector and shows the remaining count from shakeCounter.
 */
package com.zaltano.princessmakeup.classes.credit;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.AppDialogs;

final class ShakeDataCallback extends RequestCallback {
    final ShakeActivity shakeActivity;
    ShakeDataCallback(ShakeActivity shakeActivity) {
      this.shakeActivity = shakeActivity;
    }

    @Override
    public final void onStart() {
    	AppDialogs.showView(R.id.shakeLoadingImage);
      shakeActivity.shakeInProgress = true;
    }

    @Override
    public final void onFinish() {
      shakeActivity.pendingList = shakeActivity.shakeCounter.getShakeList();
      shakeActivity.shakeInProgress = false;
      AppDialogs.hideView(R.id.shakeLoadingImage);
      shakeActivity.shakeDetector.start();
      shakeActivity.remainingShakesText.setText("今天还能摇"+shakeActivity.shakeCounter.getCount()+"次");
    }
  }
