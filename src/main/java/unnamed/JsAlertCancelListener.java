/*
 * Dismisses the dialog whose button it is attached to and does nothing else; the parent passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class JsAlertCancelListener implements DialogInterface.OnClickListener {
	JsAlertCancelListener(HtmlChromeClient parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
