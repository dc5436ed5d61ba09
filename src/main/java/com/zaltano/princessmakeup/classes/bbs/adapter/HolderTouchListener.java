/*
 * Touch listener for a group row's join area. Returning false leaves the touch unconsumed, so the
 * click listener still fires.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.view.MotionEvent;
import android.view.View;

final class HolderTouchListener implements View.OnTouchListener {
    final GroupViewHolder holder;

    HolderTouchListener(GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
