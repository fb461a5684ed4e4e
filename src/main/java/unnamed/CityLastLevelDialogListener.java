/*
 * Dialog button listener that only dismisses the dialog; the CityLoadTask passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The last level's dialog closes on OK; the list stays.
 */
final class CityLastLevelDialogListener implements DialogInterface.OnClickListener {
	CityLastLevelDialogListener(CityLoadTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
