/*
 * Ends the loading state of HtmlActivity once the wait for a page runs out. It shows a prompt,
 * hides the loading gif and the shared loading indicator, and reveals the reload button.
 */
package com.zaltano.princessmakeup.classes;

import android.view.View;

import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.helpers.DataRefresher;

final class LoadingResetTask implements Runnable {
    final HtmlActivity activity;

    LoadingResetTask(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // When the reload button is already visible nothing is done, so repeated runs don't repeat
        // the prompt.
        if (activity.reloadButton.getVisibility() != View.VISIBLE) {
            /* show message to user and remove loading gif */
            AppDialogs.showToastPrompt();
            activity.loadingGif.b();
            activity.loadingGif.setVisibility(View.GONE);
            DataRefresher.getInstance().hideLoading();

            /* show reload button */
            activity.reloadButton.setVisibility(View.VISIBLE);
        }
    }
}
