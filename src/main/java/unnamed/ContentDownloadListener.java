package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3201443.view.ContentShowView;

/**
 * Asks before any download and passes the URL to the confirm button's listener.
 */
public final class ContentDownloadListener implements DownloadListener {
	private ContentShowView view;

	public ContentDownloadListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.view.context)
					              .setIcon(2130837672)
					              .setTitle(2131165224)
					              .setMessage(this.view.context.getString(2131165373))
					              .setPositiveButton(2131165221, new DownloadPositiveListener(this, url))
					              .setNegativeButton(2131165222, new DownloadCancelListener(this))
					              .show();
	}
}
