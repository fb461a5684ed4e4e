/*
 * Holds a ShopHomeAdapter and one ListItem for the right-hand goods; a click launches that item's
 * actionItem in the adapter's activity with a null extra.
 */
package unnamed;

import android.view.View;

/**
 * Opens the goods shown on the right of a shop home row.
 */
final class ShopHomeRightClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ListItem item;

	ShopHomeRightClickListener(ShopHomeAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, item.actionItem, null);
	}
}
