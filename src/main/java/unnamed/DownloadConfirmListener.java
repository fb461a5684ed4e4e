/*
 * Catches download requests from the web view and asks the user first. Each download start shows a
 * dialog on the current activity. Its OK button hands the URL to DownloadPositiveListener, and its
 * cancel button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.InnerWebView;

public final class DownloadConfirmListener implements DownloadListener {

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.alert_dialog_tips)
				.setMessage(R.string.download_confirm)
				.setPositiveButton(R.string.ok,
						new DownloadPositiveListener(this, url))
				.setNegativeButton(R.string.alert_dialog_cancel,
						new DownloadCancelListener(this)).show();
	}

	public DownloadConfirmListener(InnerWebView webView) {
	}
}
