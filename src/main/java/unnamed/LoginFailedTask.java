/*
 * Shows the server's message for a failed login as a short toast, on the activity reached through
 * the task's listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * Runs on the UI thread when the server answers the login with a failed status: says its message.
 */
final class LoginFailedTask implements Runnable {
	private LoginTask task;
	private LoginResponse response;

	LoginFailedTask(LoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, response.header.message, Toast.LENGTH_SHORT).show();
	}
}
