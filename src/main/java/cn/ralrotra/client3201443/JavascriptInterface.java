/*
 * Passes an html page's request to open a url to the app's url handling.
 */
package cn.ralrotra.client3201443;

import unnamed.ApiClient;

/**
 * What an html-mode page may ask of the app through "zhuievent": open an app link.
 */
public class JavascriptInterface {
	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@android.webkit.JavascriptInterface
	public void openUrl(final String url) {
		// Posted to the activity's handler because bridge calls arrive on a WebView background
		// thread.
		activity.handler.post(new Runnable() {
			public void run() {
				ApiClient.handleUrl(activity, url);
			}
		});
	}
}
