/*
 * Fetches the cart on a background thread, then, on the activity's handler, adds one row per named
 * item and a checkout link at the end. A failure while fetching becomes a failure document, so
 * show handles errors and answers alike through the status element.
 */
package cn.ralrotra.client3201443.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartGoodsRow;
import unnamed.CartItem;
import unnamed.Document;

/** The cart's goods, one row each with its subtotal; below, the way to check out by seller. */
public class WeShopCartView extends LinearLayout {
	private final BaseActivity activity;

	public WeShopCartView(final BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		new Thread(new Runnable() {
			public void run() {
				Document document;
				try {
					// A thrown exception turns into a failure document carrying its message, so
					// show gets a document either way.
					document = ApiClient.getCart(activity, "Cart", "");
				} catch (Exception e) {
					document = ApiClient.failure(e.getMessage());
				}
				final Document cart = document;
				// Views are added from the activity's handler, not from this worker thread.
				activity.handler.post(new Runnable() {
					public void run() {
						show(cart);
					}
				});
			}
		}).start();
	}

	private void show(Document cart) {
		ActionInfo status = new ActionInfo(cart.getElement("StatusInfo"));
		// A failed status shows its message and leaves the view empty, with no checkout link.
		if (!status.success) {
			ActionLauncher.showMessage(activity, status.message, status);
			return;
		}
		String currency = cart.getElement("Cart").optString("currency");
		JSONArray items = cart.getElement("Cart").optJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			CartItem item = new CartItem(items.optJSONObject(i));
			// Items without a name are skipped, so there can be fewer rows than array entries.
			if (item.name != null) {
				addView(CartGoodsRow.create(this, activity, item, currency));
			}
		}
		TextView checkout = new TextView(activity);
		checkout.setText(R.string.weshop_cart_checkout);
		checkout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The checkout action is built here, not read from the cart: type ORDER_CART, with
				// the checkout text as its title.
				ActionItem item = new ActionItem();
				item.type = ActionLauncher.ORDER_CART;
				item.title = activity.getString(R.string.weshop_cart_checkout);
				ActionLauncher.launch(activity, item, null);
			}
		});
		addView(checkout);
	}
}
