/*
 * Holds the child views of one cart row, so a list can look them up once for each inflated row and
 * reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopCartView;

public final class CartItemHolder {
	ImageView icon;
	LinearLayout topLayout;
	LinearLayout bottomLayout;
	ImageView checkImage;
	TextView titleText;
	TextView priceText;
	TextView countText;
	TextView totalText;
	TextView statusText;
	TextView deleteText;
	TextView subtotalText;

	CartItemHolder(WeShopCartView view) {
	}
}
