/*
 * Handles clicks on the page's back button by stepping the WebView one page back when it has
 * history.
 */
package com.zaltano.princessmakeup.classes;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class BackListener implements View.OnClickListener {
    final HtmlActivity activity;

    BackListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Views other than back_button are ignored, and with no history the click does nothing.
        if (v.getId() == R.id.back_button) {
            if (activity.webView.canGoBack()) {
                activity.backButton.setBackgroundResource(2130837688);
                activity.webView.goBack();
            }
        }
    }
}
