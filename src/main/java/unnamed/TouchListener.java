/*
 * Callback that receives each MotionEvent. It returns nothing, so it cannot consume the event.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Hears every touch on a view before the view handles it.
 */
public interface TouchListener {
	void onTouch(MotionEvent motionEvent);
}
