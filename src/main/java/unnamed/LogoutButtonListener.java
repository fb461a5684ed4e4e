/*
 * Shows a confirmation dialog, and only OK runs LogoutClickListener, which is handed this
 * listener. Cancel has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3201443.R;

/**
 * The logout row: asks first, then logs out.
 */
final class LogoutButtonListener implements View.OnClickListener {
	final ActivityHolder parent;

	LogoutButtonListener(ActivityHolder parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(parent.activity).setTitle(R.string.alert_dialog_tips).setMessage(R.string.str_logout_confirm)
				.setPositiveButton(R.string.alert_dialog_ok, new LogoutClickListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
