/*
 * Listener for a dialog button that only dismisses its dialog, whichever button index it gets.
 */
package unnamed;

import android.content.DialogInterface;

final class JsAlertNegativeListener implements DialogInterface.OnClickListener {
	JsAlertNegativeListener(UploadChromeClient parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
