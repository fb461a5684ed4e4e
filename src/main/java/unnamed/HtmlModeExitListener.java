/*
 * Exit button of html mode: it shows a confirm dialog whose OK button runs
 * ExitConfirmClickListener with this listener, while Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3201443.R;

/**
 * The exit button asks before it ends the app.
 */
final class HtmlModeExitListener implements View.OnClickListener {
	final HtmlModeInitTask task;

	HtmlModeExitListener(HtmlModeInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(task.holder.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_dialog_tips)
				.setMessage(R.string.exit_confirm).setPositiveButton(R.string.alert_dialog_ok, new ExitConfirmClickListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
