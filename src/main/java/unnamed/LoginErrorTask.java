/*
 * Logs the login exception under the LoginTask tag, then shows a short load-failed toast on the
 * layout's activity. String.valueOf keeps a null error printable.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.R;

/**
 * Runs on the UI thread when the login request fails.
 */
final class LoginErrorTask implements Runnable {
	private LoginTask task;
	private Exception error;

	LoginErrorTask(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ApiClient.log("LoginTask", String.valueOf(error));
		Toast.makeText(task.listener.layout.activity, R.string.str_toast_load_failed, Toast.LENGTH_SHORT).show();
	}
}
