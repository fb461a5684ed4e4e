/*
 * Download handler for the content web view: it asks the user to confirm before anything else
 * happens.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
	private ContentShowView view;

	public ContentDownloadListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the url is kept; the user agent, content disposition, MIME type and length are
		// ignored. OK passes the url to DownloadPositiveListener, and Cancel goes to
		// DownloadCancelListener.
		new AlertDialog.Builder(this.view.context)
					              .setIcon(R.drawable.alert_icon)
					              .setTitle(R.string.alert_dialog_tips)
					              .setMessage(this.view.context.getString(R.string.download_confirm))
					              .setPositiveButton(R.string.alert_dialog_ok, new DownloadPositiveListener(this, url))
					              .setNegativeButton(R.string.alert_dialog_cancel, new DownloadCancelListener(this))
					              .show();
	}
}
