/*
 * Needs at least two actions on the row. With fewer, get(1) throws IndexOutOfBoundsException when
 * the button is tapped.
 */
package unnamed;

import android.view.View;

/** Opens the order row's action number 2. */
final class OrderActionSecondClickListener implements View.OnClickListener {
	private final WeShopOrderDetailAdapter adapter;
	private final OrderItem item;

	OrderActionSecondClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		ActionLauncher.launch(adapter.activity, item.actions.get(1), null);
	}
}
