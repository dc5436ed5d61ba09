package com.zaltano.princessmakeup.helpers;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Fades out the in-layout toast once its time is up.
 */
final class ToastHideTask implements Runnable {
    final View toast;

    ToastHideTask(View toast) {
        this.toast = toast;
    }

    @Override
    public final void run() {
        toast.startAnimation(AnimationUtils.loadAnimation(toast.getContext(), android.R.anim.fade_out));
        // The toast stays in the layout, only hidden, so the next showAnimatedToast finds it by
        // id.
        toast.setVisibility(View.GONE);
    }
}
