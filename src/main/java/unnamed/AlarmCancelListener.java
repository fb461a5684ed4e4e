/*
 * Finishing here leaves the stored lastid as it was, which is why the same message counts as new
 * again.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Closes the message; it is shown again by the next check. */
public final class AlarmCancelListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	public AlarmCancelListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
