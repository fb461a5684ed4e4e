/*
 * UI-thread callback that shows the server's password-change message as a short toast, whether it
 * reports success or failure.
 */
package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread with the server's answer to the password change: says its message.
 */
final class ChangePasswordSuccessTask implements Runnable {
	private ChangePasswordTask task;
	private String message;

	ChangePasswordSuccessTask(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.parent.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
