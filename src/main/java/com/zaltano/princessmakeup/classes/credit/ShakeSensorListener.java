/*
 * Filters sensor shakes. startShaking runs only when the screen is in the foreground, at least
 * 1500 ms have passed since the last accepted shake, no shake or load holds the lock, and the
 * history drawer is closed.
 */
package com.zaltano.princessmakeup.classes.credit;

import com.zaltano.princessmakeup.events.ShakeListener;

final class ShakeSensorListener implements ShakeListener {
    final ShakeActivity shakeActivity;

    ShakeSensorListener(ShakeActivity shakeActivity) {
      this.shakeActivity = shakeActivity;
    }

    @Override
    public final void onShake() {
      if (shakeActivity.currentActivity.isForeground() && System.currentTimeMillis() - shakeActivity.lastShakeTime >= 1500 && !shakeActivity.shakeInProgress && !shakeActivity.drawer.isOpened())
        shakeActivity.startShaking();
    }
  }
