/*
 * Handles html-mode toolbar clicks by view id: home loads the configured home url, reload reloads
 * the web view, and any other view opens a three-item menu with the same choices plus exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3201443.HtmlModeActivity;
import cn.ralrotra.client3201443.R;

/**
 * Home and reload act at once; the menu button offers home, reload and exit, which asks first.
 */
final class HtmlModeMenuHandler implements View.OnClickListener {
	final HtmlModeInitTask task;

	HtmlModeMenuHandler(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.html_home) {
			home();
		} else if (v.getId() == R.id.html_reload) {
			task.holder.activity.webView.reload();
		} else {
			HtmlModeActivity activity = task.holder.activity;
			new AlertDialog.Builder(activity).setItems(new CharSequence[] { activity.getString(R.string.html_home),
					activity.getString(R.string.reload), activity.getString(R.string.html_exit) },
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The indices follow the order of the item array: 0 is home, 1 is
							// reload and 2 is exit, which opens a second confirm dialog before
							// ExitDialogClickListener runs.
							if (which == 0) {
								home();
							} else if (which == 1) {
								task.holder.activity.webView.reload();
							} else {
								new AlertDialog.Builder(task.holder.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_dialog_tips)
										.setMessage(R.string.exit_confirm)
										.setPositiveButton(R.string.alert_dialog_ok, new ExitDialogClickListener(HtmlModeMenuHandler.this))
										.setNegativeButton(R.string.alert_dialog_cancel, null).show();
							}
						}
					}).show();
		}
	}

	/**
	 * homeUrl is read at click time, so a change to webModeInfo after setup takes effect on the
	 * next tap.
	 */
	private void home() {
		task.holder.activity.webView.loadUrl(task.holder.activity.webModeInfo.homeUrl);
	}
}
