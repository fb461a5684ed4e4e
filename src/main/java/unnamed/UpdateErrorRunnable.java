/*
 * Logs the failed update check's exception under the "UpdateCheckTask" tag and shows a short
 * load-failed toast on the options activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.R;

/**
 * Says that the update check failed.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		// String.valueOf turns a null error into "null" instead of throwing.
		ApiClient.log("UpdateCheckTask", String.valueOf(error));
		Toast.makeText(task.holder.parent.activity, R.string.str_toast_load_failed, Toast.LENGTH_SHORT).show();
	}
}
