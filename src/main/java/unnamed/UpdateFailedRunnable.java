/*
 * Passes the response's status message, together with the status itself, to
 * ActionLauncher.showMessage on the options activity.
 */
package unnamed;

/**
 * Says the server's message when it has no newer version.
 */
final class UpdateFailedRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateInfoResponse response;

	UpdateFailedRunnable(UpdateCheckTask task, UpdateInfoResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		ActionLauncher.showMessage(task.holder.parent.activity, response.status.message, response.status);
	}
}
