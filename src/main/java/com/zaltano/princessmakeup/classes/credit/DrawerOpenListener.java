/*
 * When the results drawer opens, swaps the toggle button to its close image and hides the title
 * bar. After 200 ms it runs ClearHistoryRunnable, which refreshes the history list from
 * pendingList.
 */
package com.zaltano.princessmakeup.classes.credit;

import android.view.View;
import android.widget.SlidingDrawer;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;

final class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final ShakeActivity shakeActivity;

    DrawerOpenListener(ShakeActivity shakeActivity) {
      this.shakeActivity = shakeActivity;
    }

    @Override
    public final void onDrawerOpened() {
      AppContext.getHandler().postDelayed(new ClearHistoryRunnable(this), 200);
      shakeActivity.drawerToggleButton.setBackgroundDrawable(shakeActivity.getResources().getDrawable(R.drawable.shake_drawer_close_button));
      shakeActivity.titleBar.setVisibility(View.GONE);
    }
  }
