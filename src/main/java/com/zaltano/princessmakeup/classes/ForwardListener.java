/*
 * Handles clicks on the forward button by moving the WebView one page forward when there is
 * forward history.
 */
package com.zaltano.princessmakeup.classes;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class ForwardListener implements View.OnClickListener {
    final HtmlActivity activity;

    ForwardListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Other views are ignored, and with nothing to go forward to the click has no effect.
        if (v.getId() == R.id.forward_button) {
            if (activity.webView.canGoForward()) {
                activity.forwardButton.setBackgroundResource(2130837820);
                activity.webView.goForward();
            }
        }
    }
}
