/*
 * WebView client for module pages. It logs when a page starts. When a page finishes, it turns
 * image loading on and clears the loading flag. It also routes clicked links: mail, map and phone
 * links open in outside apps, and all other URLs go to ApiClient.handleUrl, whose result decides
 * whether the WebView loads them itself.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3201443.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient {

	private ModulePageView view;
	
	public ModuleWebViewClient(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.logDebug("AppDebug",
				"onPageStarted:" + url);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Any SSL error cancels that load.
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		ApiClient.logDebug("AppDebug",
				"onPageFinished");
		super.onPageFinished(view, url);

		// Network images are allowed and loaded automatically once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// True means this client handled the URL and the WebView must not load it. False lets the
		// WebView load it.
		boolean result = true;
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(intent);
		} else {
			UrlAction nextAction = ApiClient.handleUrl(ModulePageView
					.getActivity(this.view), url);
			if (nextAction.loadInWebView) {
				result = false;
				super.shouldOverrideUrlLoading(view, url);
			} else {
				if (nextAction.type == UrlActionType.ACTIONGROUP) {
					// For an action group, the value holds a numeric id, which is passed back as
					// an "actionitems:" URL. For example, the value "12" becomes "actionitems:12".
					int actionId = Integer.parseInt(nextAction.value);
					ApiClient.handleUrl(ModulePageView
							.getActivity(this.view), "actionitems:"
							+ actionId);
				}
				result = true;
			}
		}
		return result;
	}
}
