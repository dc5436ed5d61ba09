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
        String url = activity.webView.getUrl();
        if (url == null) {
            // Nothing loaded yet (e.g. no network): open the page this screen was opened for.
            url = activity.getIntent().getStringExtra("html_url");
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(browserIntent);
    }
}
