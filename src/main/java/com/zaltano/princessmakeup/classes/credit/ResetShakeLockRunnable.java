/*
 * Clears ShakeActivity.shakeInProgress. requestShake posts it 500 ms after showing a result, and
 * ShakeSensorListener then accepts shakes again.
 */
package com.zaltano.princessmakeup.classes.credit;

final class ResetShakeLockRunnable implements Runnable {
    final ShakeActivity shakeActivity;
    ResetShakeLockRunnable(ShakeActivity shakeActivity) {
      this.shakeActivity = shakeActivity;
    }

    @Override
    public final void run() {
      shakeActivity.shakeInProgress = false;
    }
  }
