/*
 * Dialog button listener that only dismisses the error dialog; the CityLoadTask passed in is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The failed city load's dialog closes on OK.
 */
final class CityErrorDialogListener implements DialogInterface.OnClickListener {
	CityErrorDialogListener(CityLoadTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
