/*
 * Close button of the module page error dialog. It finishes the activity that owns the page view,
 * which it reaches through the dialog's loader, so the user leaves the screen instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.ModulePageView;

final class ModulePageErrorCloseListener implements DialogInterface.OnClickListener {
	private ModulePageErrorDialog errorDialog;
	
	ModulePageErrorCloseListener(ModulePageErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(errorDialog.loader.view).finish();
	}
}
