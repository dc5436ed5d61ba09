package com.zaltano.princessmakeup.helpers;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.HtmlActivity;

/**
 * Loads the pages of HtmlActivity inside its WebView. A load that has not finished after
 * LOAD_TIMEOUT ms runs the activity's hideLoadingTask (prompt and reload button); a finished load
 * cancels it and hides the loading gif, and a failed one shows the reload button.
 */
public final class HtmlWebViewClient extends WebViewClient {

	private static final long LOAD_TIMEOUT = 20000L;

	final HtmlActivity activity;
	final WebView webView;
	final Button reloadButton;

	public HtmlWebViewClient(HtmlActivity activity, WebView webView, Button reloadButton) {
		this.activity = activity;
		this.webView = webView;
		this.reloadButton = reloadButton;
	}

	public void load(String url) {
		// The timer starts before loadUrl, so a finish or error callback always finds it to
		// cancel.
		startTimeout();
		webView.loadUrl(url);
	}

	/**
	 * Starts the wait for a page again: LOAD_TIMEOUT ms from now the activity's hideLoadingTask runs,
	 * unless a page finishes or fails first.
	 */
	public void startTimeout() {
		// Removed first, so only one timeout is ever pending.
		activity.uiHandler.removeCallbacks(activity.hideLoadingTask);
		activity.uiHandler.postDelayed(activity.hideLoadingTask, LOAD_TIMEOUT);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.uiHandler.removeCallbacks(activity.hideLoadingTask);
		// The reload button is left as it is, so it stays visible after a failed load.
		activity.findViewById(R.id.loadingGif).setVisibility(View.GONE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.uiHandler.removeCallbacks(activity.hideLoadingTask);
		activity.findViewById(R.id.loadingGif).setVisibility(View.GONE);
		reloadButton.setVisibility(View.VISIBLE);
	}
}
