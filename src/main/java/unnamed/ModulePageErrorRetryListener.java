/*
 * Retry button of the module page error dialog. It shows the progress dialog again and starts the
 * page view's loader on a new thread. The loader closes that dialog on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
	private ModulePageErrorDialog errorDialog;
	
	ModulePageErrorRetryListener(ModulePageErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(errorDialog.loader.view).show();
		new Thread(ModulePageView.getLoader(errorDialog.loader.view)).start();
	}
}
