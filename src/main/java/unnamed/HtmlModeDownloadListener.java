/*
 * Takes over web view downloads in html mode and asks the user first in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3201443.R;

/**
 * A download in html mode asks first; OK hands the url on.
 */
final class HtmlModeDownloadListener implements DownloadListener {
	private HtmlModeInitTask task;

	HtmlModeDownloadListener(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// The download url is captured in DownloadPositiveListener, which the OK button runs;
		// Cancel runs DownloadCancelListener. This method starts no download itself; the listeners
		// decide what happens.
		new AlertDialog.Builder(task.holder.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_dialog_tips).setMessage(R.string.download_confirm)
				.setPositiveButton(R.string.alert_dialog_ok, new DownloadPositiveListener(this, url))
				.setNegativeButton(R.string.alert_dialog_cancel, new DownloadCancelListener(this)).show();
	}
}
