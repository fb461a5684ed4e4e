/*
 * Builds an About dialog from the app name resource and this package's versionName, read from the
 * package manager. OK closes it through NoOpDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;

/**
 * Closes the menu, then says the app's name and version.
 */
final class MenuAboutClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuAboutClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		// If the package lookup fails, the exception is swallowed and version stays empty, so the
		// message ends with a trailing space.
		String version = "";
		try {
			version = adapter.activity.getPackageManager().getPackageInfo(adapter.activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		// The adapter's activity must be a BaseActivity, because the OK listener is built from a
		// cast.
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.str_menu_about)
				.setMessage(adapter.activity.getString(R.string.app_name) + " " + version)
				.setPositiveButton(R.string.alert_dialog_ok, new NoOpDialogClickListener((BaseActivity) adapter.activity)).show();
	}
}
