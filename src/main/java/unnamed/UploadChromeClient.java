/*
 * Chrome client for an InnerWebView that shows page alerts as native dialogs and answers file
 * upload requests with a system chooser. Each openFileChooser variant stores the page's upload
 * callback in the web view's mUploadMessage field. It then starts the chooser on the web view's
 * context for result with request code 1.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.MyWebChromeClient;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.InnerWebView;

public final class UploadChromeClient extends MyWebChromeClient {
	private InnerWebView webView;

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.alert_dialog_tips)
				.setMessage(message)
				.setNegativeButton(R.string.alert_dialog_ok,
						new JsAlertNegativeListener(this));

		builder.setCancelable(true);
		builder.create();
		builder.show();

		// The JS result is cancelled at once instead of after the dialog closes. Returning true
		// tells the web view the alert was handled here.
		result.cancel();
		return true;
	}

	// 扩展浏览器上传文件
	@Override
	@TargetApi(7)
	public void openFileChooser(ValueCallback uploadMsg, String acceptType,
			String capture) {
		webView.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// The two- and three-argument variants offer images only; the one-argument variant accepts
		// any type.
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(intent,
				webView.context.getString(R.string.file_chooser)),
				1);
	}

	// 扩展浏览器上传文件
	@Override
	@TargetApi(7)
	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		webView.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(intent,
				webView.context.getString(R.string.file_chooser)),
				1);
	}

	@Override
	public void openFileChooser(ValueCallback uploadMsg) {
		// This variant starts a chooser only when no callback is already stored. Otherwise it
		// keeps the pending one and ignores the new request.
		if (webView.mUploadMessage == null)
		{
			webView.mUploadMessage = uploadMsg;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(intent,
					webView.context.getString(R.string.file_select)),
					1);
		}

	}

	public UploadChromeClient(InnerWebView webView, WebChromeClient client) {
		super(client);
		this.webView = webView;
	}

}
