/*
 * Forwards progress, title and icon callbacks from a WebView to the wrapped client, and does
 * nothing for any of them when that client is null. The three openFileChooser overloads are empty
 * here, so a subclass that wants file input must override them.
 */
package cn.ralrotra.client3201443;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The base of the app's chrome clients: progress, title and icon go on to the client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
	/**
	 * May be null; each forward checks it, so a wrapper built with null swallows these events.
	 */
	protected final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (client != null) {
			client.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (client != null) {
			client.onReceivedTitle(view, title);
		}
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		if (client != null) {
			client.onReceivedIcon(view, icon);
		}
	}

	/** A page's file input; the clients that offer a chooser override these. */
	public void openFileChooser(android.webkit.ValueCallback uploadMsg, String acceptType, String capture) {
	}

	public void openFileChooser(android.webkit.ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(android.webkit.ValueCallback uploadMsg) {
	}
}
