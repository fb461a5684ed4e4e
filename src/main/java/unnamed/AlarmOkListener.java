/*
 * Stores the shown message's newLastId under the key the check reads, then closes the alert.
 * commit writes before finish runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/** Ignores the message: it is kept as the last one seen, so the check asks only for newer ones. */
public final class AlarmOkListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final PushInfo info;

	public AlarmOkListener(Activity activity, PushInfo info) {
		this.activity = activity;
		this.info = info;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.getSharedPreferences("cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE).edit()
				.putLong("lastid", info.newLastId).commit();
		activity.finish();
	}
}
