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
	final WeShopAroundDetailView aroundView;

	public AroundDetailWebClient(WeShopAroundDetailView paramWeShopAroundDetailView) {
		this.aroundView = paramWeShopAroundDetailView;
	}

	@Override
	public final void onReceivedError(WebView paramWebView, int paramInt,
			String paramString1, String paramString2) {
		// Posts a toast through the view's handler that carries the error description the WebView
		// reported.
		WeShopAroundDetailView.getHandler(this.aroundView).post(new WebErrorToastTask(this, paramString1));
	}

	@TargetApi(8)
	@Override
	public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler,
			SslError paramSslError) {
		// Any SSL error cancels the load; no certificate problem is ever let through.
		paramSslErrorHandler.cancel();
	}

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString) {
		// Images stay blocked until the page finishes, and cookies are synced at the same point.
		paramWebView.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(paramWebView, paramString);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
		boolean isIntercepted = true;
		// handleUrl runs for every URL, before the checks below, including redirects and web
		// links.
		UrlAction localUrlAction = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.aroundView), paramString);
		// For redirect URLs the intent goes to the checked package if it is installed. Returning
		// false still lets the WebView load the URL.
		if (paramString.startsWith("http://redirect.simba.taobao.com")) {
			Uri localUri = Uri.parse(paramString);
			Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
			// hand the redirect to the Taobao app when it is installed
			for (ResolveInfo localResolveInfo : WeShopAroundDetailView.getActivity(this.aroundView).getPackageManager()
					.queryIntentActivities(localIntent, 0)) {
				if (localResolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
					localIntent.setPackage(localResolveInfo.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(this.aroundView).startActivity(localIntent);
					break;
				}
			}
			return false;
		}
		// Web links load in the WebView; every other action is consumed by returning true.
		if (localUrlAction.loadInWebView) {
			super.shouldOverrideUrlLoading(paramWebView, paramString);
			isIntercepted = false;
		} else if (localUrlAction.type == UrlActionType.ACTIONGROUP) {
			// Action groups are reissued as "actionitems:<n>". A non-numeric value throws
			// NumberFormatException out of this callback.
			int i = Integer.parseInt(localUrlAction.value);
			ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.aroundView), "actionitems:" + i);
		}
		return isIntercepted;
	}
}
