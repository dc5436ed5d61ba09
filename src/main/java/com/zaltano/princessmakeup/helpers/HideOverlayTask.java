/*
 * Hides the panel's floating letter overlay. LetterSelectListener posts it 1500 ms after each
 * letter pick and cancels any pending run first.
 */
package com.zaltano.princessmakeup.helpers;

import android.view.View;

final class HideOverlayTask implements Runnable {
    final BrandSearchPanel owner;

    private HideOverlayTask(BrandSearchPanel panel){
        owner = panel;
    }

    HideOverlayTask(BrandSearchPanel panel, byte b){
        this(panel);
    }

    @Override
    public final void run() {
        owner.overlayView.setVisibility(View.GONE);
    }
}
