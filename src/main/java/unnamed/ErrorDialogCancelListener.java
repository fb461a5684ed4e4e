/*
 * Close button of the load-error dialog: it finishes the detail page's activity, which it reaches
 * through the loader that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog errorDialog;

	ErrorDialogCancelListener(LoadErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getActivity(this.errorDialog.loader.view).finish();
	}
}
