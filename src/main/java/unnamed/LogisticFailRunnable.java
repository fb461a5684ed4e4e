/*
 * Posted to the logistics view's handler when the response reports failure. It shows the message
 * from the response held by the task.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopLogisticView;

final class LogisticFailRunnable implements Runnable {
	private LogisticDateTask task;
    LogisticFailRunnable(LogisticDateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
		// Shows the server's status message in a dialog on the logistics view.
		WeShopLogisticView.showDialog(task.logisticFetcher.owner.view, WeShopLogisticView.getContext(task.logisticFetcher.owner.view), task.response.status.message);
    }
}
