/*
 * Dialog button listener that only dismisses the dialog; the PayTask passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/** Gives up paying this way; the ways to pay stay shown. */
final class CancelPayClickListener implements DialogInterface.OnClickListener {
	CancelPayClickListener(PayTask task) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
