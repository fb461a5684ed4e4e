package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

/**
 * Shows the load error with a Retry button and a Cancel button that finishes the activity.
 */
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
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(this.exception.getMessage())
					.setPositiveButton(2131165223, new ErrorDialogRetryListener(this))
					.setNegativeButton(2131165225,new ErrorDialogCancelListener(this)).show();
		} catch (Exception e) {
			// Any failure while building or showing the dialog is only printed.
			e.printStackTrace();
		}
	}
}
