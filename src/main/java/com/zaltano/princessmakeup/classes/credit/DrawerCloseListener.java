/*
 * When the results drawer closes, switches the toggle button back to its open image. It then
 * slides the title bar in from above and makes it visible again, undoing what DrawerOpenListener
 * did.
 */
package com.zaltano.princessmakeup.classes.credit;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

import com.zaltano.princessmakeup.R;

final class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final ShakeActivity shakeActivity;

    DrawerCloseListener(ShakeActivity shakeActivity) {
      this.shakeActivity = shakeActivity;
    }

    @Override
    public final void onDrawerClosed() {
      shakeActivity.drawerToggleButton.setBackgroundDrawable(shakeActivity.getResources().getDrawable(R.drawable.shake_drawer_open_button));
      // Y runs from -1 to 0 of the bar's own height, so the bar starts one full height above its
      // place and slides down over 200 ms.
      TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
      animation.setDuration(200);
      // No fill after is needed because the bar ends at its normal layout position.
      animation.setFillAfter(false);
      shakeActivity.titleBar.startAnimation(animation);
      shakeActivity.titleBar.setVisibility(View.VISIBLE);
    }
  }
