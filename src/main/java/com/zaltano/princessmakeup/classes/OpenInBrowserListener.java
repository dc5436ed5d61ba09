/*
 * Opens the current page in another app through an ACTION_VIEW intent.
 */
package com.zaltano.princessmakeup.classes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenInBrowserListener implements View.OnClickListener {
    final HtmlActivity activity;

    OpenInBrowserListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        /* open in external browser */
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.pageUrl()));
        // pageUrl falls back to the intent's html_url when the WebView has loaded nothing yet.
        activity.startActivity(browserIntent);
    }
}
