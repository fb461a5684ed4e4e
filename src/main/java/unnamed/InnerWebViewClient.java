/*
 * Drives the in-app web view. Load errors and page titles are shown through the view's handler,
 * and visited urls go onto its back history as HistoryItems. Link clicks are routed through
 * ApiClient.handleUrl; one redirect prefix also launches a named app when it is installed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3201443.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {

	/**
	 * The owning view; its handler, history stack, context and OrgTitle are all read or written
	 * here.
	 */
	final InnerWebView webView;

	/**
	 * The callback may not run on the UI thread, so the error text is shown through the view's
	 * handler.
	 */
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		webView.mHandler.post(new ShowReceivedErrorRunnable(this, description));
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) // 证书校验失败时取消加载
	{
		// The load stops on any certificate error; there is no proceed path.
		handler.cancel();
	}

	/**
	 * isReload is not checked, so reloading a page pushes it onto the history again.
	 */
	public void doUpdateVisitedHistory(WebView wv, String url,
			boolean isReload) {
		// Jump.aspx? links on the app's own server are kept out of the back history. All other
		// URLs are pushed.
		if ((url.indexOf("Jump.aspx?") < 0)
				|| (!(url.startsWith(ServerConfig.getServerUrl(wv.getContext(), "")))))
			webView.historyback.push(new HistoryItem(url, false, true));

	}

	public void onPageFinished(WebView wv, String url) {
		// Undoes the image block set before loadDataWithBaseURL, so text renders first and images
		// follow.
		wv.getSettings().setBlockNetworkImage(false);
		// OrgTitle is set before the title runnable is posted, so ShowPageTitleRunnable sees this
		// page's title.
		webView.OrgTitle = wv.getTitle();
		// A null title becomes empty, so later readers need no null check.
		if (webView.OrgTitle == null)
			webView.OrgTitle = "";
		webView.mHandler.post(new ShowPageTitleRunnable(this));
		// Flushes cookies set during this page so they persist.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(wv, url);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Stays true unless the action says the url loads in the web view.
		boolean doOtherAction = true;
		// Runs for every URL, including the redirect branch below.
		UrlAction urlAction = ApiClient.handleUrl(webView.context, url);

		// This prefix check runs after handleUrl, so handleUrl's action has already taken place
		// for this url as well.
		if (url
				.startsWith("http://redirect.simba.taobao.com")) {
			// 是否有安装淘宝客户端？
			Uri uri = Uri.parse(url);
			//
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// 获取所有手机上安装的并且可以处理该Uri的app信息
			PackageManager pm = webView.context
					.getPackageManager();
			// Lists only the activities that can view this uri; with flags 0 the query applies no
			// extra filter.
			List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
			// Launches the first matching activity from the one named package. If none matches,
			// nothing is started.
			for (ResolveInfo info : infos) {
				String packageName = info.activityInfo.packageName;
				// 指定打开的包名
				if (packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					// 当存在多个可以处理该Uri的app，不会弹出选择对话框，而是直接打开这个指定的app
					webView.context.startActivity(intent);
					break;
				}
			}
			// False lets the WebView also load the redirect URL, whether or not an app was
			// launched.
			return false;
		}

		// The superclass result is discarded; this method returns false only through
		// doOtherAction.
		if (urlAction.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			doOtherAction = false;
		}
		else if (urlAction.type == UrlActionType.ACTIONGROUP)
		{
			// Throws NumberFormatException if the value isn't numeric.
			int id = Integer.parseInt(urlAction.value);
			// An action group is sent again as an actionitems: url with the parsed id; value "12"
			// becomes "actionitems:12".
			ApiClient.handleUrl(webView.context, "actionitems:"
					+ id);
		}
		// True only when the URL isn't opened in the WebView, which then skips loading it.
		return doOtherAction;
	}

	public InnerWebViewClient(InnerWebView webView) {
		this.webView = webView;
	}
}
