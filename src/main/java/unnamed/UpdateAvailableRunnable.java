/*
 * Shows the given message in a dialog on the holder's options activity. Download fires an
 * ACTION_VIEW intent for the url, so the system picks the app that opens it; cancel only closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3201443.OptionListActivity;
import cn.ralrotra.client3201443.R;

/**
 * Shows the newer version; download opens its address.
 */
final class UpdateAvailableRunnable implements Runnable {
	private UpdateCheckTask task;
	private String message;
	private String url;

	UpdateAvailableRunnable(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	public final void run() {
		// Made final so the anonymous click listener can still use it after run returns.
		final OptionListActivity activity = task.holder.parent.activity;
		new AlertDialog.Builder(activity).setTitle(R.string.str_check_update).setMessage(message)
				.setPositiveButton(R.string.str_download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Uri.parse does not check the url; the url is passed on as it came from
						// the task.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
