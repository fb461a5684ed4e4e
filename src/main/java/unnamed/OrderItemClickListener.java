/*
 * For goods rows only. Summary rows carry no goods, so item.goods would be null there.
 */
package unnamed;

import android.view.View;

/** Opens the goods of an order's row. */
final class OrderItemClickListener implements View.OnClickListener {
	private final WeShopOrderDetailAdapter adapter;
	private final OrderItem item;

	OrderItemClickListener(WeShopOrderDetailAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		ActionLauncher.launch(adapter.activity, item.goods, null);
	}
}
