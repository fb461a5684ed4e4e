/*
 * Builds a cart goods row in code as four padded TextViews in a horizontal LinearLayout, keeping
 * them in a CartItemHolder on the tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3201443.view.WeShopCartView;

/** A goods row of the cart: its name, price, quantity and subtotal, held in a CartItemHolder. */
public final class CartGoodsRow {
	public static View create(WeShopCartView view, Context context, CartItem item, String currency) {
		CartItemHolder holder = new CartItemHolder(view);
		LinearLayout row = new LinearLayout(context);
		holder.titleText = text(row, item.name);
		// The format uses the default locale, so the decimal separator may vary; a price of 3.5
		// with currency "$" shows "$3.50".
		holder.priceText = text(row, currency + String.format("%.2f", item.price));
		holder.countText = text(row, "x" + item.count);
		// The subtotal is price times count, so 3.5 × 2 shows "$7.00".
		holder.subtotalText = text(row, currency + String.format("%.2f", item.price * item.count));
		row.setTag(holder);
		return row;
	}

	private static TextView text(LinearLayout row, String value) {
		TextView text = new TextView(row.getContext());
		text.setText(value);
		text.setPadding(8, 16, 8, 16);
		row.addView(text);
		return text;
	}
}
