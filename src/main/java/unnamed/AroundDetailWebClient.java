/*
 * Handles the detail view's WebView events: a load error becomes a toast posted through the view's
 * handler, an SSL error cancels the load, a finished page unblocks network images and syncs
 * cookies, and each link tap goes through ApiClient.handleUrl, whose result decides whether the
 * WebView loads the URL itself.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3201443.view.WeShopAroundDetailView;

public final class AroundDetailWebClient extends WebViewClient {
	/**
	 * Package-visible so WebErrorToastTask can reach the activity through this client.
	 */
	final WeShopAroundDetailView aroundView;

	public AroundDetailWebClient(WeShopAroundDetailView aroundView) {
		this.aroundView = aroundView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Posts a toast through the view's handler that carries the error description the WebView
		// reported.
		WeShopAroundDetailView.getHandler(this.aroundView).post(new WebErrorToastTask(this, description));
	}

	@TargetApi(8)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Every SSL error cancels the request, so such a page is not shown.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean isIntercepted = true;
		// handleUrl runs for every URL before the redirect check, so redirect links also pass
		// through it.
		UrlAction urlAction = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.aroundView), url);
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// hand the redirect to the Taobao app when it is installed
			for (ResolveInfo info : WeShopAroundDetailView.getActivity(this.aroundView).getPackageManager()
					.queryIntentActivities(intent, 0)) {
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(this.aroundView).startActivity(intent);
					break;
				}
			}
			// Returning false lets the WebView load the redirect URL as well, whether or not an
			// activity was started above.
			return false;
		}
		if (urlAction.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			isIntercepted = false;
		} else if (urlAction.type == UrlActionType.ACTIONGROUP) {
			// A group action is sent back through handleUrl as "actionitems:" plus the value
			// parsed as an int. For example, value "12" gives "actionitems:12". A value that is
			// not numeric throws NumberFormatException.
			ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.aroundView),
					"actionitems:" + Integer.parseInt(urlAction.value));
		}
		return isIntercepted;
	}
}
