/*
 * A dialog button listener: it closes the dialog, then starts payment again with the order info
 * from the pay response of the task's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.PaylistActivity;

/** Hands the order to the payment service once more. */
final class RetryPayClickListener implements DialogInterface.OnClickListener {
	private final PayTask task;

	RetryPayClickListener(PayTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PayHelper.startPay(task.activity, null, null, PaylistActivity.getPayResponse(task.activity).orderInfo, "00");
	}
}
