/*
 * Click handler that opens LocalSettingsActivity from the holder's activity, using nothing from
 * the clicked view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.LocalSettingsActivity;

final class SettingsButtonListener implements View.OnClickListener {
	private ActivityHolder host;
	
	SettingsButtonListener(ActivityHolder host) {
		this.host = host;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(host.activity,LocalSettingsActivity.class);
		host.activity.startActivity(intent);
	}
}
