/*
 * Routes html-mode web view navigation through ApiClient.handleUrl and records the page title once
 * a page finishes loading.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web links load in html mode itself; the app's own links go through ApiClient.
 */
final class HtmlModeWebViewClient extends WebViewClient {
	private HtmlModeInitTask task;

	HtmlModeWebViewClient(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// handleUrl runs for every link; returning true stops the web view from loading any url
		// whose action is not meant to load there.
		return !ApiClient.handleUrl(task.holder.activity, url).loadInWebView;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Lifts the network-image block so pictures load after the text; a null title is stored as
		// empty.
		view.getSettings().setBlockNetworkImage(false);
		task.holder.activity.title = view.getTitle() == null ? "" : view.getTitle();
	}
}
