/*
 * Every field starts null. The constructor sets none of them and ignores its adapter argument.
 */
package unnamed;

import android.widget.TextView;

/** Cached child views of an order's summary row. */
final class OrderSummaryViewHolder {
	TextView receiverName;
	TextView receiverPhone;
	TextView receiverAddress;
	TextView shippingFee;
	TextView totalPrice;

	OrderSummaryViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
