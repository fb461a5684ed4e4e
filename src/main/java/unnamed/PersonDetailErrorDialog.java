/*
 * Shows a person detail load failure. PersonDetailLoader posts it through the page's handler. The
 * message is the exception's message. Retry runs the loader again, and close finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
	private Exception error;
	final PersonDetailLoader loader;
	
	PersonDetailErrorDialog(PersonDetailLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
		// An exception while building or showing the dialog is only printed, so it never reaches
		// the handler's thread.
		try{
		new AlertDialog.Builder(
				PersonDetailPageView.getActivity(loader.view))
				.setIcon(R.drawable.alert_icon)
				.setTitle(R.string.alert_dialog_tips)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.alert_dialog_retry,
						new PersonDetailErrorRetryListener(this))
				.setNegativeButton(R.string.alert_dialog_close,
						new PersonDetailErrorCloseListener(this)).show();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
