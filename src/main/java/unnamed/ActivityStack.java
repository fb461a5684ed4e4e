/*
 * Keeps the activities that register and unregister themselves; closing finishes every one still
 * listed, then empties the list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The app's open activities, so that they can be closed together.
 */
public final class ActivityStack {
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void closeActivities() {
		// Iterates a copy, so removeActivity calls made while finishing cannot change the list
		// being walked.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}

	public void exit() {
		closeActivities();
	}
}
