package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

/**
 * Retry shows the progress dialog first, then runs the view's retry task on a new thread.
 */
final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog dialog;

	ErrorDialogRetryListener(LoadErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		CommodityDetailPageView.getProgressDialog(this.dialog.loader.view).show();
		new Thread(CommodityDetailPageView.getRetryTask(this.dialog.loader.view)).start();
	}
}
