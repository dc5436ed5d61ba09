package com.zaltano.princessmakeup.classes;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A link to a file is handed to the browser, which downloads it.
 */
final class FileDownloadListener implements DownloadListener {
    final HtmlActivity activity;

    FileDownloadListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Whatever app handles the URL does the download. The user agent, type and length are not
        // passed on.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
