package com.zaltano.princessmakeup.classes;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class ReloadListener implements View.OnClickListener {
    final HtmlActivity activity;

    ReloadListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.reloadButton) {
            // hide reload while loading the page
            activity.reloadButton.setVisibility(View.GONE);
            activity.loadingGif.setVisibility(View.VISIBLE);
            activity.loadingGif.c();
            // Reloads the WebView's current URL and not the intent's url, so a page reached by
            // navigation reloads in place; with nothing loaded yet, the intent's url is loaded.
            activity.webClient.load(activity.pageUrl());
        }
    }
}
