package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.CommodityDetailPageView;

/**
 * Cancelling the error dialog finishes the whole activity, not just the dialog.
 */
final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog dialog;

	ErrorDialogCancelListener(LoadErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		CommodityDetailPageView.getActivity(this.dialog.loader.view).finish();
	}
}
