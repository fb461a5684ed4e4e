/*
 * Watches one cart item's quantity field for an OrderCartAdapter and reports valid changes to the
 * adapter's view.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** A changed quantity (a whole number above 0) goes to the server, which totals the cart again. */
final class QuantityTextWatcher implements TextWatcher {
	private final OrderCartAdapter adapter;
	private final CartItem item;

	QuantityTextWatcher(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}

	public void afterTextChanged(Editable text) {
		try {
			// Empty text or text that is not a whole number throws NumberFormatException, which is
			// swallowed, so the item keeps its old count.
			int count = Integer.parseInt(text.toString());
			// Zero, negative numbers and an unchanged number are ignored, e.g. typing 3 over 3
			// sends nothing.
			if (count > 0 && count != item.count) {
				item.count = count;
				adapter.view.updateCount(item);
			}
		} catch (NumberFormatException e) {
		}
	}
}
