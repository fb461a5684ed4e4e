/*
 * On each click, starts a new thread that runs an UpdateCheckTask built from this listener, whose
 * parent holder leads to the activity.
 */
package unnamed;

import android.view.View;

/**
 * The update check row: asks the server for a newer version.
 */
final class UpdateCheckButtonListener implements View.OnClickListener {
	final ActivityHolder parent;

	UpdateCheckButtonListener(ActivityHolder parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
