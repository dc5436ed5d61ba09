package com.zaltano.princessmakeup.classes.credit;

final class ResetShakeFlagRunnable implements Runnable {
    final ShakeResultCallback shakeCallback;
    ResetShakeFlagRunnable(ShakeResultCallback shakeCallback) {
      this.shakeCallback = shakeCallback;
    }

    @Override
    public final void run() {
      // Clears the lock set by onStart or startShaking.
      shakeCallback.shakeActivity.shakeInProgress = false;
    }
  }
