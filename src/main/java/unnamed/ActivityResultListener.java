/*
 * A single callback with the same three arguments as Activity.onActivityResult.
 */
package unnamed;

import android.content.Intent;

/**
 * Hears the results that come back to BaseActivity for the view shown in it.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
