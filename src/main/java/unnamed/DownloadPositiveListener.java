/*
 * Keeps only the url from its constructor and, on click, starts an ACTION_VIEW intent for that url
 * through MyApplication.context.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3201443.MyApplication;

/**
 * Confirming a download hands its url to the system, which downloads it.
 */
public final class DownloadPositiveListener implements DialogInterface.OnClickListener {
	private final String url;

	public DownloadPositiveListener(Object downloadListener, String url) {
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK is required because the intent is started from the application context rather
		// than from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.context.startActivity(intent);
	}
}
