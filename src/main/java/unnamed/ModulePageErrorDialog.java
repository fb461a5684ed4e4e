/*
 * Shows a module page load failure. ModulePageLoader posts it to the error handler after an
 * exception. The message is the exception's message. Retry restarts loading through
 * ModulePageErrorRetryListener, and close finishes the activity through
 * ModulePageErrorCloseListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
	private Exception error;
	/**
	 * Package-visible so both button listeners can reach the page view.
	 */
	final ModulePageLoader loader;
	
	ModulePageErrorDialog(ModulePageLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(
				ModulePageView.getActivity(loader.view))
				.setIcon(R.drawable.alert_icon)
				.setTitle(R.string.alert_dialog_tips)
				.setMessage(error.getMessage())
				.setPositiveButton(R.string.alert_dialog_retry,
						new ModulePageErrorRetryListener(this))
				.setNegativeButton(R.string.alert_dialog_close,
						new ModulePageErrorCloseListener(this)).show();
	}
}
