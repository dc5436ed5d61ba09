/*
 * Polls the WebView's history and sets the back and forward button backgrounds to match. It
 * reposts itself every 150 ms while the activity is resumed.
 */
package com.zaltano.princessmakeup.classes;

final class NavButtonUpdater implements Runnable {
    final HtmlActivity activity;

    NavButtonUpdater(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.webView.canGoBack()) {
            activity.backButton.setBackgroundResource(2130837688);
        } else {
            activity.backButton.setBackgroundResource(2130837689);
        }

        if (this.activity.webView.canGoForward()) {
            activity.forwardButton.setBackgroundResource(2130837820);
        } else {
            activity.forwardButton.setBackgroundResource(2130837821);
        }

        /* loop on if activity is still alive */
        if (activity.resumed) {
            // onPause clears resumed, so the loop ends after the next run; onResume starts it
            // again after 100 ms.
            activity.handler.postDelayed(this, 150);
        }
    }
}
