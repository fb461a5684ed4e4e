/*
 * Runnable posted to the page handler after a load throws. It shows an alert with the exception's
 * message, a retry button and a close button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.CommodityDetailPageView;

final class LoadErrorDialog implements Runnable {
	final CommodityHtmlLoader loader;
	private Exception exception;

	LoadErrorDialog(CommodityHtmlLoader loader, Exception exception) {
		this.loader = loader;
		this.exception = exception;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(loader.view))
					.setIcon(R.drawable.alert_icon)
					.setTitle(R.string.alert_dialog_tips)
					.setMessage(this.exception.getMessage())
					.setPositiveButton(R.string.alert_dialog_retry, new ErrorDialogRetryListener(this))
					.setNegativeButton(R.string.alert_dialog_close,new ErrorDialogCancelListener(this)).show();
		} catch (Exception e) {
			// Any exception while building or showing the dialog is printed and swallowed.
			e.printStackTrace();
		}
	}
}
