/*
 * Takes a ReceiverAddressDeleteTask and the refused ActionInfo. It reaches the detail view's
 * activity through the task's listener and passes both the message and the whole result to
 * ActionLauncher.showMessage.
 */
package unnamed;

import cn.ralrotra.client3201443.view.WeShopReceiverAddressDetailView;

/**
 * Posted to the UI thread; says why the server refused to delete the address.
 */
final class ReceiverAddressDeleteFailRunnable implements Runnable {
	private ReceiverAddressDeleteTask task;
	private ActionInfo result;

	ReceiverAddressDeleteFailRunnable(ReceiverAddressDeleteTask task, ActionInfo result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		ActionLauncher.showMessage(WeShopReceiverAddressDetailView.getActivity(this.task.listener.view), this.result.message, this.result);
	}
}
