/*
 * Dialog listener that only closes the dialog; the touch listener argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	ExitCancelListener(HtmlTouchListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
