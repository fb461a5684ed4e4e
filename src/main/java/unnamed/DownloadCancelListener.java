/*
 * Dialog listener that ignores its constructor argument and the button index.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling a download's dialog only closes it.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	public DownloadCancelListener(Object downloadListener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
