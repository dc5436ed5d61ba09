/*
 * Callback for each result load started by requestShake. onStart shows the loading image and holds
 * the shake lock. onFinish hides the image and restarts the detector. When shakeService has info,
 * it plays a sound, binds and shows the result, updates the remaining count and drops the card in,
 * then releases the lock 500 ms later through ResetShakeFlagRunnable, matching the drop animation.
 */
package com.zaltano.princessmakeup.classes.credit;

import android.view.View;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.SoundPlayer;

final class ShakeResultCallback extends RequestCallback {
    final ShakeActivity shakeActivity;

    ShakeResultCallback(ShakeActivity shakeActivity) {
      this.shakeActivity = shakeActivity;
    }

    @Override
    public final void onStart() {
    	AppDialogs.showView(R.id.shakeLoadingImage);
      shakeActivity.shakeInProgress = true;
    }

    @Override
    public final void onFinish() {
    		AppDialogs.hideView(R.id.shakeLoadingImage);
        shakeActivity.shakeDetector.start();
        // With no info (the request failed) nothing is shown and the lock is released at once,
        // so the user can shake again.
        if (shakeActivity.shakeService.getInfo() != null) {
          // A "type" of "end" is shown but kept out of the history. Any other type goes first in
          // pendingList and reaches the drawer the next time it opens.
          if (shakeActivity.shakeService.getInfo().getValue("type").equals("end")) {
        	  SoundPlayer.playSound(shakeActivity.currentActivity,3,0);
          } else {
            shakeActivity.pendingList.add(0, shakeActivity.shakeService.getInfo());
            SoundPlayer.playSound(shakeActivity.currentActivity,2,0);
          }
          shakeActivity.shakeResultView.setVisibility(View.VISIBLE);
          shakeActivity.shakeResultView.bind(shakeActivity.shakeService.getInfo());
          shakeActivity.remainingShakesText.setText("今天还能摇"+shakeActivity.shakeService.getLastCount()+"次");
          AppContext.getHandler().postDelayed(new ResetShakeFlagRunnable(this), 500);
          shakeActivity.animateResultDrop();
        } else {
          shakeActivity.shakeInProgress = false;
        }
    }
  }
