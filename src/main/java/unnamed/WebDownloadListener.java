/*
 * Asks the user to confirm before a WebView download starts. A dialog on the current activity
 * offers OK, which passes the URL to DownloadPositiveListener, and Cancel, which
 * DownloadCancelListener handles.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.WeShopAroundDetailView;

public final class WebDownloadListener implements DownloadListener {

	public WebDownloadListener(WeShopAroundDetailView view) {

	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_dialog_tips)
				.setMessage(R.string.download_confirm).setPositiveButton(R.string.alert_dialog_ok, new DownloadPositiveListener(this, url))
				.setNegativeButton(R.string.alert_dialog_cancel, new DownloadCancelListener(this)).show();
	}
}
