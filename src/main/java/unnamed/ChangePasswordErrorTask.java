/*
 * UI-thread callback for a failed password change: it logs the error and shows the load-failed
 * toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.R;

/**
 * Runs on the UI thread when the password change request fails.
 */
final class ChangePasswordErrorTask implements Runnable {
	private ChangePasswordTask task;
	private Exception error;

	ChangePasswordErrorTask(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ApiClient.log("ChangePasswordTask", String.valueOf(error));
		// The toast's context comes from the task's parent owner's activity.
		Toast.makeText(task.parent.owner.activity, R.string.str_toast_load_failed, Toast.LENGTH_SHORT).show();
	}
}
