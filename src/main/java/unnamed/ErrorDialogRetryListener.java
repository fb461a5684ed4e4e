/*
 * Retry button of the load-error dialog: it shows the page's progress dialog again and runs the
 * page's retry task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog errorDialog;

	ErrorDialogRetryListener(LoadErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getProgressDialog(this.errorDialog.loader.view).show();
		new Thread(CommodityDetailPageView.getRetryTask(this.errorDialog.loader.view)).start();
	}
}
