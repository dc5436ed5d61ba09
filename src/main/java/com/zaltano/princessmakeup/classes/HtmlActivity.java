package com.zaltano.princessmakeup.classes;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.ant.liao.GifView;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.helpers.HtmlWebViewClient;
import com.zaltano.princessmakeup.task.AvatarLoader;

/**
 * Shows the page from the "html_url" extra, with back, forward, reload and open-in-browser
 * controls, and polls the history state for the nav buttons.
 */
public class HtmlActivity extends BaseActivity {
    Button backButton;
    Button forwardButton;

    /* loading & reload */
    Button reloadButton;
    GifView loadingGif;

    WebView webView;
    HtmlWebViewClient webClient;

    /**
     * Stops the nav polling loop: NavButtonUpdater reposts itself only while this flag is true.
     */
    boolean resumed = false; // lifecycle

    /* other buttons */
    private Button openInBrowserButton;

    /* background navigation workers */
    Handler handler = new Handler();
    private Runnable navUpdater = new NavButtonUpdater(this);

    /* remove loading spinning to start main content */
    public Handler uiHandler = new Handler();
    /**
     * Shows the reload button on a timeout; whoever posts it is expected to remove it once the
     * page loads.
     */
    public Runnable hideLoadingTask = new LoadingResetTask(this);

    public void back(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* set view layout */
        setContentView(2130903063);

        loadingGif = (GifView) findViewById(R.id.loadingGif);

        /* link webview for reloading button */
        reloadButton = (Button) findViewById(R.id.reloadButton);
        openInBrowserButton = (Button) findViewById(R.id.openInBrowserButton);

        webView = (WebView) findViewById(R.id.html_view);

        /* intercept all events */
        webClient = new HtmlWebViewClient(this, webView, reloadButton);
        webView.setWebViewClient(webClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.setDownloadListener(new FileDownloadListener(this));

        backButton = (Button) findViewById(R.id.back_button);
        forwardButton = (Button) findViewById(R.id.forward_button);

        /* gif loading action */
        // The gif is started here, before any load, so the spinner is already showing when
        // onResume fires the request.
        loadingGif.a();
        AvatarLoader.markReloadNeeded();

        /* set up functional buttons */
        openInBrowserButton.setOnClickListener(new OpenInBrowserListener(this));
        reloadButton.setOnClickListener(new ReloadListener(this));
        backButton.setOnClickListener(new BackListener(this));
        forwardButton.setOnClickListener(new ForwardListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showTitle() {
        if (getIntent().hasExtra("title")) {
            titleBar.setTitle(getIntent().getStringExtra("title"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key moves through the web history first, and the activity finishes only
            // once there is none.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // No web page history: exit the activity
                finish();
            }
            // Consumed: passed on, the key's release would reach onBackPressed and close the page.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page shown, or, while nothing has loaded yet (e.g. no network), the one this screen was
     * opened for.
     */
    String pageUrl() {
        String url = webView.getUrl();
        return url != null ? url : getIntent().getStringExtra("html_url");
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads again on every resume, so coming back to the activity reloads the page. With no
        // network nothing is loaded, and the wait still ends at the timeout with the message and
        // the reload button.
        if (isNetworkAvailable()) {
            /* load html */
            String url = getIntent().getStringExtra("html_url");
            webClient.load(url);
        } else {
            webClient.startTimeout();
        }

        // Set before posting so the updater's first run sees true and keeps looping; onPause
        // clears it and ends the loop.
        resumed = true;

        /* start navigation button updater */
        handler.postDelayed(navUpdater, 100);
    }

}
