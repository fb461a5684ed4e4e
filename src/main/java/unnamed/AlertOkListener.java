/*
 * Dismisses the dialog the click came from, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The alert's button closes it.
 */
final class AlertOkListener implements DialogInterface.OnClickListener {
	AlertOkListener(AlertWebChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
