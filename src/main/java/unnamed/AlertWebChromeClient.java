/*
 * Replaces a web page's JavaScript alert with a native dialog on the current activity. The dialog
 * shows the alert text under a tips title, with one close button. The wrapped client goes to the
 * superclass; the detail view argument is not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.MyWebChromeClient;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient {

	public AlertWebChromeClient(WeShopAroundDetailView view, WebChromeClient client) {
		super(client);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog dialog = new AlertDialog.Builder(
				MyApplication.currentActivity).setTitle(
				R.string.alert_dialog_tips).setMessage(
				message).setNegativeButton(
				R.string.alert_dialog_close, new AlertOkListener(this))
				.create();
		dialog.setCancelable(true);
		dialog.show();
		// The JS result is cancelled right after the dialog opens, so the page script goes on
		// without waiting for the user. Returning true tells the WebView that the alert was
		// handled.
		result.cancel();
		return true;
	}
}
