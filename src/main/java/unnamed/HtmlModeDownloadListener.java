package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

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
		new AlertDialog.Builder(task.holder.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373)
				.setPositiveButton(2131165221, new DownloadPositiveListener(this, url))
				.setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
