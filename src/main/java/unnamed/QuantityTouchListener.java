/*
 * Attached to the quantity field at one cart position; every touch writes that position into the
 * adapter's selectedPosition.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Marks the touched quantity field as the one to keep focus when the cart is shown again. */
final class QuantityTouchListener implements View.OnTouchListener {
	private final OrderCartAdapter adapter;
	private final int position;

	QuantityTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public boolean onTouch(View view, MotionEvent event) {
		adapter.selectedPosition = position;
		// Returning false leaves the touch unconsumed, so the field still takes focus and shows
		// the keyboard as usual.
		return false;
	}
}
