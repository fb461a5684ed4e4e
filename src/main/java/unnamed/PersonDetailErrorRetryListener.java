/*
 * Retry button of the person detail error dialog. It starts the page view's loader on a new
 * thread, then shows the progress dialog. The loader closes that dialog on success or on an
 * exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3201443.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;
	
	PersonDetailErrorRetryListener(PersonDetailErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		new Thread(
				PersonDetailPageView.getLoader(dialog.loader.view)).start();
		PersonDetailPageView.getProgressDialog(dialog.loader.view).show();
	}
}
