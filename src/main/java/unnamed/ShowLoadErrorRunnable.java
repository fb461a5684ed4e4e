/*
 * Shows an alert with the exception's message. Retry shows the view's progress dialog and runs
 * loadContent on a new thread; close only dismisses the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3201443.R;

/**
 * A failed content load: its error, with retry and close.
 */
final class ShowLoadErrorRunnable implements Runnable {
	private LoadContentRunnable loader;
	private Exception error;

	ShowLoadErrorRunnable(LoadContentRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(loader.view.context).setIcon(R.drawable.alert_icon).setTitle(R.string.str_page_error)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.alert_dialog_retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The progress dialog is shown from the dialog's click, on the UI thread,
						// before the load thread starts. Each retry starts a fresh Thread, because
						// a Thread can run only once.
						loader.view.progressDialog.show();
						new Thread(loader.view.loadContent).start();
					}
				}).setNegativeButton(R.string.alert_dialog_close, null).show();
	}
}
