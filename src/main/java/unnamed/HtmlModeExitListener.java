package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The exit button asks before it ends the app.
 */
final class HtmlModeExitListener implements View.OnClickListener {
	final HtmlModeInitTask holder;

	HtmlModeExitListener(HtmlModeInitTask holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(holder.holder.activity).setIcon(2130837672).setTitle(2131165224)
				.setMessage(2131165375).setPositiveButton(2131165221, new ExitConfirmClickListener(this))
				.setNegativeButton(2131165222, null).show();
	}
}
