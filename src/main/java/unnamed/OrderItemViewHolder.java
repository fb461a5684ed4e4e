/*
 * Every field starts null. The constructor takes the adapter but sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Cached child views of an order's goods row. */
final class OrderItemViewHolder {
	ImageView image;
	TextView remark;
	TextView name;
	TextView price;
	TextView status;
	TextView count;
	TextView firstButton;
	TextView secondButton;

	OrderItemViewHolder(WeShopOrderDetailAdapter adapter) {
	}
}
