/*
 * Shows a dialog with the login state and a manage button, which hands this listener to
 * ManageAccountClickListener. parent supplies the activity for strings, preferences and the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.R;

/**
 * The account row: says who is logged in and offers to manage the account.
 */
final class AccountButtonListener implements View.OnClickListener {
	final ActivityHolder parent;

	AccountButtonListener(ActivityHolder parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		// The name comes from the "login" preferences, and is "" when none is stored.
		String message = MyApplication.isLoggedIn ? parent.activity.getString(R.string.str_logged_in_as,
				parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""))
				: parent.activity.getString(R.string.str_not_logged_in);
		// A null cancel listener means that button only closes the dialog.
		new AlertDialog.Builder(parent.activity).setTitle(R.string.str_account).setMessage(message)
				.setPositiveButton(R.string.str_manage_account, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
