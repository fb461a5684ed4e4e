/*
 * Meant for rows with at least one action. On an empty actions list, get(0) throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

/** Opens the order row's action number 1. */
final class OrderActionClickListener implements View.OnClickListener {
	private final WeShopOrderDetailAdapter adapter;
	private final OrderItem item;

	OrderActionClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		ActionLauncher.launch(adapter.activity, item.actions.get(0), null);
	}
}
